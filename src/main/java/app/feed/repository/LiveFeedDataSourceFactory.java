package app.feed.repository;

import app.feed.base.LiveFeedBase;
import app.feed.repository.api.LiveFeedApi;

/**
 * Pairs the remote API with the local base into one LiveFeedDataSource, built anew per get().
 */
public final class LiveFeedDataSourceFactory implements s.a.a<Object> {
    public final s.a.a<LiveFeedApi> apiProvider;
    public final s.a.a<LiveFeedBase> baseProvider;

    public LiveFeedDataSourceFactory(s.a.a<LiveFeedApi> apiProvider, s.a.a<LiveFeedBase> baseProvider) {
        this.apiProvider = apiProvider;
        this.baseProvider = baseProvider;
    }

    @Override
    public Object get() {
        LiveFeedApi api = apiProvider.get();
        LiveFeedBase base = baseProvider.get();

        return new LiveFeedDataSource(api, base);
    }
}
