package app.organization.di;

import java.util.Objects;

import t.t.c.j;

import w.a0;

import app.organization.api.OrganizationApi;

/**
 * Creates the OrganizationApi from the supplied retrofit instance.
 */
public final class OrganizationApiProvider implements s.a.a {
    public final PlaceholderHolder module;
    public final s.a.a<a0> retrofitProvider;

    public OrganizationApiProvider(PlaceholderHolder placeHolder, s.a.a<a0> retrofitProvider) {
        this.module = placeHolder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        PlaceholderHolder placeholderHolder = this.module;
        a0 retrofit = this.retrofitProvider.get();
        // The module is only null-checked; it takes no part in building the API.
        Objects.requireNonNull(placeholderHolder);
        j.e(retrofit, "retrofit");
        Object api = retrofit.b(OrganizationApi.class);
        j.d(api, "retrofit.create(OrganizationAPI::class.java)");
        return (OrganizationApi) api;
    }
}
