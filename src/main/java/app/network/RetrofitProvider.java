package app.network;

import javax.inject.Provider;

import u.d0;

import w.a0;

/**
 * Puts together the main Retrofit instance from the injected URL, the Gson converter and the HTTP
 * client.
 */
public final class RetrofitProvider implements Provider {
    public final Provider<w.f0.a.a> gsonConverterFactoryProvider;
    public final Provider<String> urlProvider;
    public final Provider<d0> okHttpClientProvider;
    public final NetworkModule module;

    public RetrofitProvider(NetworkModule module, Provider<w.f0.a.a> gsonConverterFactoryProvider, Provider<String> urlProvider, Provider<d0> okHttpClientProvider) {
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
        // The base URL is passed as a string here; the builder parses it, so a malformed value
        // makes this throw.
        builder.a(url);
        builder.d.add(converterFactory);
        // The converter has to be added before build(), because the built instance keeps the list
        // it had at that moment.
        builder.c(okHttpClient);
        a0 retrofit = builder.b();
        return retrofit;
    }
}
