/*
 * Returns a new FormFieldsStub on each get call, while InstanceHolder keeps one shared instance of
 * the factory.
 */
package app.forms.di.database;

import javax.inject.Provider;

public final class FormsDaoFactory implements Provider {

    public static final class InstanceHolder {
        public static final FormsDaoFactory INSTANCE = new FormsDaoFactory();
    }

    @Override
    public final Object get() {
        return new FormFieldsStub();
    }
}
