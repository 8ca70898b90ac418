/*
 * Produces the Retrofit-backed PagesApi: get takes a Retrofit from the injected provider and asks
 * it to implement the PagesApi interface.
 */
package app.pages.di.network;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.pages.data.api.PagesApi;

import retrofit2.Retrofit;

public final class PagesApiProvider implements Provider {
    public final PagesNetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PagesApiProvider(PagesNetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        PagesNetworkModule module = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        // The PagesNetworkModule is only null-checked and adds nothing else; a null module or a
        // null Retrofit throws before create runs.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object api = retrofit.create(PagesApi.class);
        // The created proxy is checked for null before the cast to PagesApi.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PagesAPI::class.java)");
        return (PagesApi) api;
    }
}
