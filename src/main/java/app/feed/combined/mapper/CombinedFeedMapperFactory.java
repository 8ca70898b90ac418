package app.feed.combined.mapper;

import app.feeds.repository.FeedRepository;

/**
 * Wraps the FeedRepository from the provider in a new FeedDataSourceFactory each call.
 */
public final class CombinedFeedMapperFactory implements s.a.a<Object> {
    public final s.a.a<FeedRepository> sourceProvider;

    public CombinedFeedMapperFactory(s.a.a<FeedRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        FeedRepository source = sourceProvider.get();

        return new FeedDataSourceFactory(source);
    }
}
