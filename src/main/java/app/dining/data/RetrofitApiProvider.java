/*
 * Supplies a MenuApi service by asking Retrofit to generate an implementation of the MenuApi
 * interface. Each get() call fetches the Retrofit instance from its provider and calls create
 * again. The DiningModule is only checked for null and is not otherwise used.
 */
package app.dining.data;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import dining.menu.api.MenuApi;

public final class RetrofitApiProvider implements javax.inject.Provider {
    public final DiningModule dataSource;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public RetrofitApiProvider(DiningModule source, javax.inject.Provider<Retrofit> retProvider) {
        this.dataSource = source;
        this.retrofitProvider = retProvider;
    }

    @Override
    public Object get() {
        DiningModule module = this.dataSource;
        Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
        // A null module throws NullPointerException and a null Retrofit fails the Kotlin parameter
        // check, both before create is reached.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object api = retrofit.create(MenuApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(DiningAPI::class.java)");
        return (MenuApi) api;
    }
}
