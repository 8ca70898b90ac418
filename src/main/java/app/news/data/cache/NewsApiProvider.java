/*
 * Produces the Retrofit-backed NewsApi: get takes a Retrofit from the injected provider and asks
 * it to implement the NewsApi interface.
 */
package app.news.data.cache;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.news.data.api.NewsApi;

import retrofit2.Retrofit;

public final class NewsApiProvider implements Provider {
    public final NewsCacheMapper module;
    public final Provider<Retrofit> retrofitProvider;

    public NewsApiProvider(NewsCacheMapper module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        NewsCacheMapper module = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        // The NewsCacheMapper module is only null-checked and plays no other part; a null module
        // or a null Retrofit throws before create runs.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object api = retrofit.create(NewsApi.class);
        // The created proxy is checked for null before the cast to NewsApi.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(NewsAPI::class.java)");
        return (NewsApi) api;
    }
}
