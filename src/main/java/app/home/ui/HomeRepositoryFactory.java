package app.home.ui;

import app.assignment.factory.SchoolAppRepository;
import app.home.feed.data.HomeFeedDependencies;
import app.organization.repository.OrganizationViewModel;

/**
 * Builds a HomeFeedViewModel from three providers, each queried on every get().
 */
public final class HomeRepositoryFactory implements s.a.a<Object> {
    public final s.a.a<HomeFeedDependencies> cacheProvider;
    public final s.a.a<OrganizationViewModel> schedulerProvider;
    public final s.a.a<SchoolAppRepository> settingsProvider;

    public HomeRepositoryFactory(s.a.a<HomeFeedDependencies> cacheProvider, s.a.a<OrganizationViewModel> schedulerProvider, s.a.a<SchoolAppRepository> settingsProvider) {
        this.cacheProvider = cacheProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        HomeFeedDependencies cache = cacheProvider.get();
        OrganizationViewModel network = schedulerProvider.get();
        SchoolAppRepository settings = settingsProvider.get();

        // Argument order must match the constructor: cache, then the OrganizationViewModel, then
        // the SchoolAppRepository.
        return new HomeFeedViewModel(cache, network, settings);
    }
}
