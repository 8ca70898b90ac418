/*
 * Creates the OrganizationApi implementation from the injected Retrofit instance. The module is
 * only checked for null, the Retrofit instance is checked too, and each get() call asks Retrofit
 * for a new implementation.
 */
package app.organization.di;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.organization.api.OrganizationApi;

public final class OrganizationApiProvider implements javax.inject.Provider {
    public final PlaceholderHolder module;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public OrganizationApiProvider(PlaceholderHolder placeHolder, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = placeHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        PlaceholderHolder placeholderHolder = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(placeholderHolder);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a proxy whose methods become HTTP calls. It throws
        // IllegalArgumentException if the class is not an interface.
        Object api = retrofit.create(OrganizationApi.class);
        // The quoted text is only the error message used if create returned null.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(OrganizationAPI::class.java)");
        return (OrganizationApi) api;
    }
}
