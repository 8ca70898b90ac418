/*
 * Supplies the LiveFeedApi network interface: each get call takes Retrofit from the injected
 * provider, null-checks it and the Placeholder holder, and returns the proxy Retrofit generates
 * for LiveFeedApi.
 */
package app.feed.api;

import app.feed.repository.api.LiveFeedApi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class LiveFeedApiFactory implements javax.inject.Provider<Object> {
    public final Placeholder retrofitHolder;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public LiveFeedApiFactory(Placeholder retrofitHolder, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitHolder = retrofitHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Placeholder provider = retrofitHolder;
        Retrofit retrofit = retrofitProvider.get();

        Object object;
        Objects.requireNonNull(provider);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // Nothing is cached here, so every get asks Retrofit again, and a null result fails the
        // check below.
        object = retrofit.create(LiveFeedApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(LiveFeedAPI::class.java)");
        return (LiveFeedApi) object;
    }
}
