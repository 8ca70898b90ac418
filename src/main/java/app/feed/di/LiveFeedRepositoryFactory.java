/*
 * Builds a LiveFeedViewModel on each get call from three providers. A CombinedFeedFactory, an
 * OrganizationViewModel and a NamedItemFactory are fetched in that order and passed to the
 * constructor by position.
 */
package app.feed.di;

import app.feed.live.mapper.CombinedFeedFactory;
import app.model.NamedItemFactory;
import app.organization.repository.OrganizationViewModel;

public final class LiveFeedRepositoryFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<CombinedFeedFactory> contextProvider;
    public final javax.inject.Provider<OrganizationViewModel> schedulerProvider;
    public final javax.inject.Provider<NamedItemFactory> settingsProvider;

    public LiveFeedRepositoryFactory(javax.inject.Provider<CombinedFeedFactory> contextProvider, javax.inject.Provider<OrganizationViewModel> schedulerProvider, javax.inject.Provider<NamedItemFactory> settingsProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // The names contextProvider, schedulerProvider and settingsProvider do not describe what
        // these providers hold, so read the field types instead. The local names differ again, so
        // match the arguments by position.
        CombinedFeedFactory source = contextProvider.get();
        OrganizationViewModel repository = schedulerProvider.get();
        NamedItemFactory preferences = settingsProvider.get();

        return new LiveFeedViewModel(source, repository, preferences);
    }
}
