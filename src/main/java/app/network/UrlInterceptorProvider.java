/*
 * Builds a WardHeaderInterceptor from the URL string supplied by the injected provider.
 */
package app.network;

import javax.inject.Provider;

import app.net.interceptor.WardHeaderInterceptor;

public final class UrlInterceptorProvider implements Provider {
    public final Provider<String> urlProvider;
    public final NetworkModule module;

    public UrlInterceptorProvider(NetworkModule module, Provider<String> urlProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
    }

    @Override
    public Object get() {
        // The URL is read on each get(), so every interceptor gets the value current at that call.
        String url = this.urlProvider.get();
        return new WardHeaderInterceptor(url);
    }
}
