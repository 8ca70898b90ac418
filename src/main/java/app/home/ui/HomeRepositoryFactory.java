/*
 * Builds a HomeFeedViewModel on each get call from a HomeFeedDependencies, an
 * OrganizationViewModel and a SchoolAppRepository, fetched in that order and passed by position.
 */
package app.home.ui;

import app.assignment.factory.SchoolAppRepository;
import app.home.feed.data.HomeFeedDependencies;
import app.organization.repository.OrganizationViewModel;

public final class HomeRepositoryFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<HomeFeedDependencies> cacheProvider;
    public final javax.inject.Provider<OrganizationViewModel> schedulerProvider;
    public final javax.inject.Provider<SchoolAppRepository> settingsProvider;

    public HomeRepositoryFactory(javax.inject.Provider<HomeFeedDependencies> cacheProvider, javax.inject.Provider<OrganizationViewModel> schedulerProvider, javax.inject.Provider<SchoolAppRepository> settingsProvider) {
        this.cacheProvider = cacheProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Local names such as network and settings do not match their types, so the position in
        // the constructor alone gives each argument its role.
        HomeFeedDependencies cache = cacheProvider.get();
        OrganizationViewModel network = schedulerProvider.get();
        SchoolAppRepository settings = settingsProvider.get();

        return new HomeFeedViewModel(cache, network, settings);
    }
}
