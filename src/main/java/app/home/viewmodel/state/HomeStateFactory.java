/*
 * Builds a SectionsMenuViewModel around the OrganizationViewModel taken from the single injected
 * provider, making a new one on each get call.
 */
package app.home.viewmodel.state;

import app.organization.repository.OrganizationViewModel;

public final class HomeStateFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<OrganizationViewModel> provider;

    public HomeStateFactory(javax.inject.Provider<OrganizationViewModel> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        OrganizationViewModel repository = provider.get();

        return new SectionsMenuViewModel(repository);
    }
}
