/*
 * Wraps the FeedRepository taken from the injected provider in a new FeedDataSourceFactory on each
 * get call, so no result is reused between calls.
 */
package app.feed.combined.mapper;

import app.feeds.repository.FeedRepository;

public final class CombinedFeedMapperFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<FeedRepository> sourceProvider;

    public CombinedFeedMapperFactory(javax.inject.Provider<FeedRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        FeedRepository source = sourceProvider.get();

        return new FeedDataSourceFactory(source);
    }
}
