/*
 * Builds a LiveFeedDataSource from a LiveFeedApi and a LiveFeedBase, both fetched from providers
 * on each get call, so every call yields a new data source.
 */
package app.feed.repository;

import app.feed.base.LiveFeedBase;
import app.feed.repository.api.LiveFeedApi;

public final class LiveFeedDataSourceFactory implements javax.inject.Provider<Object> {
    public final javax.inject.Provider<LiveFeedApi> apiProvider;
    public final javax.inject.Provider<LiveFeedBase> baseProvider;

    public LiveFeedDataSourceFactory(javax.inject.Provider<LiveFeedApi> apiProvider, javax.inject.Provider<LiveFeedBase> baseProvider) {
        this.apiProvider = apiProvider;
        this.baseProvider = baseProvider;
    }

    @Override
    public Object get() {
        // The API is resolved before the base, matching the order of the constructor's arguments.
        LiveFeedApi api = apiProvider.get();
        LiveFeedBase base = baseProvider.get();

        return new LiveFeedDataSource(api, base);
    }
}
