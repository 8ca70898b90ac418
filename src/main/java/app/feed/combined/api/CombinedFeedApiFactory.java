package app.feed.combined.api;

import app.feeds.api.FeedApi;

import java.util.Objects;

import t.t.c.j;

import w.a0;

/**
 * Builds the FeedApi client from the Retrofit instance supplied by retrofitProvider.
 */
public final class CombinedFeedApiFactory implements s.a.a<Object> {
    public final FeedsHolder retrofitHolder;
    public final s.a.a<a0> retrofitProvider;

    public CombinedFeedApiFactory(FeedsHolder retrofitHolder, s.a.a<a0> retrofitProvider) {
        this.retrofitHolder = retrofitHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        FeedsHolder provider = retrofitHolder;
        a0 retrofit = retrofitProvider.get();

        Object object;
        // The holder is only null-checked; a null holder fails here before Retrofit is queried.
        Objects.requireNonNull(provider);
        j.e(retrofit, "retrofit");

        // Retrofit returns a proxy implementing FeedApi, which is why the cast below cannot fail.
        object = retrofit.b(FeedApi.class);
        j.d(object, "retrofit.create(CombinedFeedApi::class.java)");
        return (FeedApi) object;
    }
}
