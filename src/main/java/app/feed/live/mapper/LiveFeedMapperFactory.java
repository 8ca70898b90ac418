/*
 * Wraps the LiveFeedDataSource taken from the injected provider in a new CombinedFeedFactory on
 * each get call, so each caller gets its own instance.
 */
package app.feed.live.mapper;

import app.feed.repository.LiveFeedDataSource;

public final class LiveFeedMapperFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<LiveFeedDataSource> sourceProvider;

    public LiveFeedMapperFactory(javax.inject.Provider<LiveFeedDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        LiveFeedDataSource source = sourceProvider.get();

        return new CombinedFeedFactory(source);
    }
}
