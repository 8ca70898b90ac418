/*
 * Supplies a new QuestionMapper on every get call; InstanceHolder keeps one shared provider
 * instance, created when InstanceHolder is first accessed.
 */
package app.forms.details;

import javax.inject.Provider;

public final class FormPresenterProvider implements Provider<QuestionMapper> {

    @Override
    public QuestionMapper get() {
        return new QuestionMapper();
    }

    public static final class InstanceHolder {
        public static final FormPresenterProvider INSTANCE = new FormPresenterProvider();
    }
}
