package app.home.viewmodel;

import app.di.AppPreferences;
import app.organization.repository.OrganizationViewModel;

/**
 * Builds a SchoolsMenuViewModel from the repository and preferences providers, querying both on
 * each get().
 */
public final class HomeViewModelFactory implements s.a.a<Object> {
    public final s.a.a<OrganizationViewModel> repositoryProvider;
    public final s.a.a<AppPreferences> trackerProvider;

    public HomeViewModelFactory(s.a.a<OrganizationViewModel> repositoryProvider, s.a.a<AppPreferences> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        OrganizationViewModel repository = repositoryProvider.get();
        AppPreferences tracker = trackerProvider.get();

        return new SchoolsMenuViewModel(repository, tracker);
    }
}
