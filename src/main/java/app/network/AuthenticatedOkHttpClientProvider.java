package app.network;

import javax.inject.Provider;

import app.auth.di.AppAuthenticator;
import app.net.interceptor.WardHeaderInterceptor;
import u.d0;

/**
 * Builds an authenticated client on top of the injected base client, adding the ward header
 * interceptor and the authenticator.
 */
public final class AuthenticatedOkHttpClientProvider implements Provider {
    public final Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider;
    public final Provider<d.g.a.a> profilerInterceptorProvider;
    public final Provider<AppAuthenticator> authenticatorProvider;
    public final Provider<d0> okHttpClientProvider;
    public final NetworkModule module;

    public AuthenticatedOkHttpClientProvider(NetworkModule module, Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider, Provider<d.g.a.a> profilerInterceptorProvider, Provider<AppAuthenticator> authenticatorProvider, Provider<d0> okHttpClientProvider) {
        this.module = module;
        this.wardHeaderInterceptorProvider = wardHeaderInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        WardHeaderInterceptor wardHeaderInterceptor = this.wardHeaderInterceptorProvider.get();
        d.g.a.a profilerInterceptor = this.profilerInterceptorProvider.get();
        AppAuthenticator authenticator = this.authenticatorProvider.get();
        d0 okHttpClient = this.okHttpClientProvider.get();
        // The builder is seeded from an existing client, so that client's interceptors, pool and
        // timeouts carry over, and the header interceptor is added after them.
        d0.a builder = okHttpClient.c();
        // This authenticator answers 401 responses for the derived client only; the base client is
        // left unchanged.
        builder.g = authenticator;
        builder.a(wardHeaderInterceptor);
        return new d0(builder);
    }
}
