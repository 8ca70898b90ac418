/*
 * Creates the StaffDirectoryApi implementation from the Retrofit instance its provider supplies,
 * calling retrofit.create again on each get(). A null module or a null Retrofit throws before any
 * API object is built.
 */
package app.placeholder;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.api.StaffDirectoryApi;

public final class StaffApiProvider implements Provider {
    public final Placeholder module;
    public final Provider<Retrofit> retrofitProvider;

    public StaffApiProvider(Placeholder placeholder, Provider<Retrofit> retrofitProvider) {
        this.module = placeholder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Placeholder placeholder = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(placeholder);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a proxy that turns calls on the interface's annotated methods
        // into HTTP requests.
        Object api = retrofit.create(StaffDirectoryApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(StaffAPI::class.java)");
        return (StaffDirectoryApi) api;
    }
}
