package app.feeds.repository;

import app.feed.combined.local.FeedMapper;
import app.feeds.api.FeedApi;

/**
 * Combines the remote FeedApi and the local FeedMapper into a new FeedRepository each call.
 */
public final class CombinedFeedCacheFactory implements s.a.a<Object> {
    public final s.a.a<FeedApi> remoteProvider;
    public final s.a.a<FeedMapper> localProvider;

    public CombinedFeedCacheFactory(s.a.a<FeedApi> remoteProvider, s.a.a<FeedMapper> localProvider) {
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }

    @Override
    public Object get() {
        FeedApi remote = remoteProvider.get();
        FeedMapper local = localProvider.get();

        return new FeedRepository(remote, local);
    }
}
