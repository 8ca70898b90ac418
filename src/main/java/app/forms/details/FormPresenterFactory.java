/*
 * Builds a new FormDetailsViewModel on each get call by pulling an OrganizationViewModel, a
 * FormsV2Repository and a QuestionMapper from the three injected providers, in that constructor
 * order. Whether those dependencies are shared or fresh depends on the providers passed in, not on
 * this class.
 */
package app.forms.details;

import app.forms.repository.FormsV2Repository;
import app.organization.repository.OrganizationViewModel;

import javax.inject.Provider;

public final class FormPresenterFactory implements Provider<FormDetailsViewModel> {

    public final Provider<OrganizationViewModel> sessionProvider;
    public final Provider<FormsV2Repository> formProvider;
    public final Provider<QuestionMapper> presenterProvider;

    public FormPresenterFactory(Provider<OrganizationViewModel> sessionProvider, Provider<FormsV2Repository> formProvider, Provider<QuestionMapper> presenterProvider) {
        this.sessionProvider = sessionProvider;
        this.formProvider = formProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FormDetailsViewModel get() {
        return new FormDetailsViewModel(
                sessionProvider.get(),
                formProvider.get(),
                presenterProvider.get()
        );
    }
}
