package app.network;

import javax.inject.Provider;

import u.d0;

import w.a0;

/**
 * Does the same as RetrofitProvider, so which host and client it gets depends only on the
 * providers that are bound for it.
 */
public final class SecondaryRetrofitProvider implements Provider {
    public final Provider<w.f0.a.a> gsonConverterFactoryProvider;
    public final Provider<String> urlProvider;
    public final Provider<d0> okHttpClientProvider;
    public final NetworkModule module;

    public SecondaryRetrofitProvider(NetworkModule module, Provider<w.f0.a.a> gsonConverterFactoryProvider, Provider<String> urlProvider, Provider<d0> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.urlProvider = urlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        w.f0.a.a converterFactory = this.gsonConverterFactoryProvider.get();
        String url = this.urlProvider.get();
        d0 okHttpClient = this.okHttpClientProvider.get();
        a0.b builder = new a0.b();
        // An invalid base URL makes this throw while the object graph is being built.
        builder.a(url);
        builder.d.add(converterFactory);
        builder.c(okHttpClient);
        a0 retrofit = builder.b();
        return retrofit;
    }
}
