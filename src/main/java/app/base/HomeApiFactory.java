package app.base;

import app.api2.HomeApi;

import java.util.Objects;

import t.t.c.j;

import w.a0;

/**
 * Builds the HomeApi client from the Retrofit instance supplied by retrofitProvider.
 */
public final class HomeApiFactory implements s.a.a<Object> {
    public final AppConstants retrofitHolder;
    public final s.a.a<a0> retrofitProvider;

    public HomeApiFactory(AppConstants retrofitHolder, s.a.a<a0> retrofitProvider) {
        this.retrofitHolder = retrofitHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AppConstants provider = retrofitHolder;
        a0 retrofit = retrofitProvider.get();

        Object object;
        // The holder is only null-checked; a null holder throws before Retrofit is queried.
        Objects.requireNonNull(provider);
        j.e(retrofit, "retrofit");

        // Retrofit returns a proxy implementing HomeApi, so the cast below holds.
        object = retrofit.b(HomeApi.class);
        j.d(object, "retrofit.create(HomeAPI::class.java)");
        return (HomeApi) object;
    }
}
