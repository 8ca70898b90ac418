package app.feed.live.mapper;

import app.feed.repository.LiveFeedDataSource;

/**
 * Wraps whatever LiveFeedDataSource the provider yields in a new CombinedFeedFactory each call.
 */
public final class LiveFeedMapperFactory implements s.a.a<Object> {
    public final s.a.a<LiveFeedDataSource> sourceProvider;

    public LiveFeedMapperFactory(s.a.a<LiveFeedDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        LiveFeedDataSource source = sourceProvider.get();

        return new CombinedFeedFactory(source);
    }
}
