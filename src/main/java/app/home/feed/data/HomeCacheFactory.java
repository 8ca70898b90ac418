package app.home.feed.data;

import app.api2.HomeApi;
import app.feed.mapper.FeedMapper;

/**
 * Combines HomeApi and the local FeedMapper into a new HomeFeedDependencies each call.
 */
public final class HomeCacheFactory implements s.a.a<Object> {
    public final s.a.a<HomeApi> remoteProvider;
    public final s.a.a<FeedMapper> localProvider;

    public HomeCacheFactory(s.a.a<HomeApi> remoteProvider, s.a.a<FeedMapper> localProvider) {
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }

    @Override
    public Object get() {
        HomeApi remote = remoteProvider.get();
        FeedMapper local = localProvider.get();

        return new HomeFeedDependencies(remote, local);
    }
}
