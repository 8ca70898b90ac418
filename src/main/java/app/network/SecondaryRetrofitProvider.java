/*
 * Assembles a second Retrofit instance the same way RetrofitProvider does; the two differ only in
 * which URL, converter and client providers are injected.
 */
package app.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SecondaryRetrofitProvider implements Provider {
    public final Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider;
    public final Provider<String> urlProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final NetworkModule module;

    public SecondaryRetrofitProvider(NetworkModule module, Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider, Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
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
        // An invalid URL, or one whose path lacks a trailing '/', makes baseUrl throw
        // IllegalArgumentException.
        builder.baseUrl(url);
        builder.addConverterFactory(converterFactory);
        // The injected client decides the interceptors, authenticator and timeouts used by every
        // call made through this instance.
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();
        return retrofit;
    }
}
