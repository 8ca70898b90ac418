/*
 * Builds a CombinedFeedViewModel from four injected providers. Each get call pulls an
 * OrganizationViewModel, a FeedDataSourceFactory, a SchoolAppRepository and a NamedItemFactory,
 * then passes them in that order to the view model constructor. No instance is kept, so every call
 * yields a new view model.
 */
package app.feed.combined;

import app.assignment.factory.SchoolAppRepository;
import app.feed.combined.mapper.FeedDataSourceFactory;
import app.model.NamedItemFactory;
import app.organization.repository.OrganizationViewModel;

public final class CombinedFeedRepositoryFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<OrganizationViewModel> schedulerProvider;
    public final javax.inject.Provider<FeedDataSourceFactory> cacheProvider;
    public final javax.inject.Provider<SchoolAppRepository> networkProvider;
    public final javax.inject.Provider<NamedItemFactory> settingsProvider;

    public CombinedFeedRepositoryFactory(javax.inject.Provider<OrganizationViewModel> schedulerProvider, javax.inject.Provider<FeedDataSourceFactory> cacheProvider, javax.inject.Provider<SchoolAppRepository> networkProvider, javax.inject.Provider<NamedItemFactory> settingsProvider) {
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // The field and local names do not match the types they hold, so only the argument order
        // on the constructor decides where each object goes.
        OrganizationViewModel state = schedulerProvider.get();
        FeedDataSourceFactory cache = cacheProvider.get();
        SchoolAppRepository network = networkProvider.get();
        NamedItemFactory settings = settingsProvider.get();

        return new CombinedFeedViewModel(state, cache, network, settings);
    }
}
