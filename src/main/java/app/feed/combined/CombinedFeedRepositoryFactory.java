package app.feed.combined;

import app.assignment.factory.SchoolAppRepository;
import app.feed.combined.mapper.FeedDataSourceFactory;
import app.model.NamedItemFactory;
import app.organization.repository.OrganizationViewModel;

/**
 * Builds a CombinedFeedViewModel from four providers, each queried on every get().
 */
public final class CombinedFeedRepositoryFactory implements s.a.a<Object> {
    public final s.a.a<OrganizationViewModel> schedulerProvider;
    public final s.a.a<FeedDataSourceFactory> cacheProvider;
    public final s.a.a<SchoolAppRepository> networkProvider;
    public final s.a.a<NamedItemFactory> settingsProvider;

    public CombinedFeedRepositoryFactory(s.a.a<OrganizationViewModel> schedulerProvider, s.a.a<FeedDataSourceFactory> cacheProvider, s.a.a<SchoolAppRepository> networkProvider, s.a.a<NamedItemFactory> settingsProvider) {
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        OrganizationViewModel state = schedulerProvider.get();
        FeedDataSourceFactory cache = cacheProvider.get();
        SchoolAppRepository network = networkProvider.get();
        NamedItemFactory settings = settingsProvider.get();

        // Argument order must match the constructor: state, cache, network, settings; swapping
        // same-typed slots would not be caught if types ever coincide.
        return new CombinedFeedViewModel(state, cache, network, settings);
    }
}
