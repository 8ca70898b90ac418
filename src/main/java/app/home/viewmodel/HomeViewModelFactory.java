/*
 * Builds a SchoolsMenuViewModel from an OrganizationViewModel and an AppPreferences on each get
 * call. The class implements the raw Provider type, so get hands back a plain Object that callers
 * must cast.
 */
package app.home.viewmodel;

import app.di.AppPreferences;
import app.organization.repository.OrganizationViewModel;

public final class HomeViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OrganizationViewModel> repositoryProvider;
    public final javax.inject.Provider<AppPreferences> trackerProvider;

    public HomeViewModelFactory(javax.inject.Provider<OrganizationViewModel> repositoryProvider, javax.inject.Provider<AppPreferences> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        // The name tracker does not describe the AppPreferences type it holds.
        OrganizationViewModel repository = repositoryProvider.get();
        AppPreferences tracker = trackerProvider.get();

        return new SchoolsMenuViewModel(repository, tracker);
    }
}
