/*
 * Builds a FeedRepository from a FeedApi and a FeedMapper of app.feed.combined.local, both fetched
 * on each get call. The result is new every time and is the type CombinedFeedMapperFactory takes
 * through its provider.
 */
package app.feeds.repository;

import app.feed.combined.local.FeedMapper;
import app.feeds.api.FeedApi;

public final class CombinedFeedCacheFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<FeedApi> remoteProvider;
    public final javax.inject.Provider<FeedMapper> localProvider;

    public CombinedFeedCacheFactory(javax.inject.Provider<FeedApi> remoteProvider, javax.inject.Provider<FeedMapper> localProvider) {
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
