package app.pages.ui;

import app.di.providers.PagesRemoteRepository;
import app.organization.repository.OrganizationViewModel;

/**
 * Creates a fresh PagesViewModel per get(); the repository is passed first and the
 * OrganizationViewModel second, matching the constructor order.
 */
public final class ScreenFactory implements s.a.a {

    public final s.a.a<PagesRemoteRepository> viewModelProvider;
    public final s.a.a<OrganizationViewModel> helperProvider;

    public ScreenFactory(s.a.a<PagesRemoteRepository> viewModelProvider, s.a.a<OrganizationViewModel> helperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return new PagesViewModel(this.viewModelProvider.get(), this.helperProvider.get());
    }
}
