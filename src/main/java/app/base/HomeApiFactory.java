/*
 * Supplies the HomeApi network interface: each get call takes a Retrofit instance from the
 * injected provider, null-checks it and the AppConstants holder, and returns the proxy Retrofit
 * generates for HomeApi.
 */
package app.base;

import app.api2.HomeApi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class HomeApiFactory implements javax.inject.Provider<Object> {
    public final AppConstants retrofitHolder;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public HomeApiFactory(AppConstants retrofitHolder, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitHolder = retrofitHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AppConstants provider = retrofitHolder;
        Retrofit retrofit = retrofitProvider.get();

        Object object;
        // Either check throws on a null value, so get fails before Retrofit creates any proxy.
        Objects.requireNonNull(provider);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        object = retrofit.create(HomeApi.class);
        Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(HomeAPI::class.java)");
        return (HomeApi) object;
    }
}
