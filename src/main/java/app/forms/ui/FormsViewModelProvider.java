/*
 * Builds a new FormsViewModel on each get call from a FormRepository and an OrganizationViewModel
 * taken from the injected providers.
 */
package app.forms.ui;

import app.forms.data.repository.FormRepository;
import app.organization.repository.OrganizationViewModel;

import javax.inject.Provider;

public final class FormsViewModelProvider implements Provider {
    public final Provider<OrganizationViewModel> helperProvider;
    public final Provider<FormRepository> repoProvider;

    /**
     * The repository provider is the first argument and the organization provider the second,
     * matching the FormsViewModel constructor order used in get.
     */
    public FormsViewModelProvider(Provider<FormRepository> repoProvider, Provider<OrganizationViewModel> helperProvider) {
        this.repoProvider = repoProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each view model gets whatever instances
        // they return at that moment.
        FormRepository formRepository = this.repoProvider.get();
        OrganizationViewModel organizationViewModel = this.helperProvider.get();
        return new FormsViewModel(formRepository, organizationViewModel);
    }
}
