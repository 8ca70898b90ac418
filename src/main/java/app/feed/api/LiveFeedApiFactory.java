package app.feed.api;

import app.feed.repository.api.LiveFeedApi;

import java.util.Objects;

import t.t.c.j;

import w.a0;

/**
 * Builds the LiveFeedApi client from the Retrofit instance supplied by retrofitProvider.
 */
public final class LiveFeedApiFactory implements s.a.a<Object> {
    public final Placeholder retrofitHolder;
    public final s.a.a<a0> retrofitProvider;

    public LiveFeedApiFactory(Placeholder retrofitHolder, s.a.a<a0> retrofitProvider) {
        this.retrofitHolder = retrofitHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Placeholder provider = retrofitHolder;
        a0 retrofit = retrofitProvider.get();

        Object object;
        // The holder is only null-checked, never otherwise used; a null holder throws here before
        // Retrofit is touched.
        Objects.requireNonNull(provider);
        j.e(retrofit, "retrofit");

        // Retrofit creates a proxy implementing the interface; the cast below relies on that.
        object = retrofit.b(LiveFeedApi.class);
        j.d(object, "retrofit.create(LiveFeedAPI::class.java)");
        return (LiveFeedApi) object;
    }
}
