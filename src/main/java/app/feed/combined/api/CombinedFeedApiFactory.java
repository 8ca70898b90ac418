/*
 * Supplies the FeedApi network interface: each get call takes Retrofit from the injected provider,
 * null-checks it and the FeedsHolder holder, and returns the proxy Retrofit generates for FeedApi.
 */
package app.feed.combined.api;

import app.feeds.api.FeedApi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class CombinedFeedApiFactory implements javax.inject.Provider<Object> {
    public final FeedsHolder retrofitHolder;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public CombinedFeedApiFactory(FeedsHolder retrofitHolder, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitHolder = retrofitHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        FeedsHolder provider = retrofitHolder;
        Retrofit retrofit = retrofitProvider.get();

        Object object;
        Objects.requireNonNull(provider);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // Nothing is cached here, so each get asks Retrofit for a new FeedApi object, and a null
        // result fails the check below.
        object = retrofit.create(FeedApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(CombinedFeedApi::class.java)");
        return (FeedApi) object;
    }
}
