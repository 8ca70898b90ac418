/*
 * Assembles a Retrofit instance from three injected parts: a base URL string, a Gson converter
 * factory and an OkHttpClient.
 */
package app.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    public final Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider;
    public final Provider<String> urlProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final NetworkModule module;

    public RetrofitProvider(NetworkModule module, Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider, Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.urlProvider = urlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        retrofit2.converter.gson.GsonConverterFactory converterFactory = this.gsonConverterFactoryProvider.get();
        String url = this.urlProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        Retrofit.Builder builder = new Retrofit.Builder();
        // baseUrl throws IllegalArgumentException when the string is not a valid HTTP URL or its
        // path lacks a trailing '/', so a bad URL fails here at construction.
        builder.baseUrl(url);
        builder.addConverterFactory(converterFactory);
        // Every call made through this Retrofit uses this client, with its interceptors and
        // timeouts.
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();
        return retrofit;
    }
}
