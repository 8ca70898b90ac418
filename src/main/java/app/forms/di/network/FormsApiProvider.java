/*
 * Produces the Retrofit-backed FormApi: get takes a Retrofit from the injected provider and asks
 * it to implement the FormApi interface.
 */
package app.forms.di.network;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import forms.api.FormApi;

import retrofit2.Retrofit;

public final class FormsApiProvider implements Provider {
    public final FormsStub module;
    public final Provider<Retrofit> retrofitProvider;

    public FormsApiProvider(FormsStub module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        FormsStub module = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        // The module is only null-checked and adds nothing to the result; a null module or a null
        // Retrofit throws before create is reached.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object api = retrofit.create(FormApi.class);
        // The non-null check on the created proxy comes before the cast to FormApi.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(FormsAPI::class.java)");
        return (FormApi) api;
    }
}
