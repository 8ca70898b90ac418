package app.home.viewmodel.state;

import app.organization.repository.OrganizationViewModel;

/**
 * Builds a SectionsMenuViewModel around whatever OrganizationViewModel the provider yields, anew
 * per call.
 */
public final class HomeStateFactory implements s.a.a<Object> {
    public final s.a.a<OrganizationViewModel> provider;

    public HomeStateFactory(s.a.a<OrganizationViewModel> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        OrganizationViewModel repository = provider.get();

        return new SectionsMenuViewModel(repository);
    }
}
