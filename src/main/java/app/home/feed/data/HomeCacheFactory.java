/*
 * Builds a HomeFeedDependencies from a HomeApi and a FeedMapper of app.feed.mapper, fetched on
 * each get call. HomeRepositoryFactory takes a provider of this same type.
 */
package app.home.feed.data;

import app.api2.HomeApi;
import app.feed.mapper.FeedMapper;

public final class HomeCacheFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<HomeApi> remoteProvider;
    public final javax.inject.Provider<FeedMapper> localProvider;

    public HomeCacheFactory(javax.inject.Provider<HomeApi> remoteProvider, javax.inject.Provider<FeedMapper> localProvider) {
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
