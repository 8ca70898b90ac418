package app.network;

import javax.inject.Provider;

import app.net.interceptor.WardHeaderInterceptor;
import u.d0;

/**
 * Despite its name, this does not set a hostname verifier; it only adds one interceptor.
 */
public final class HostnameVerifyingOkHttpProvider implements Provider {
    public final Provider<d0> okHttpClientProvider;
    public final Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider;
    public final Provider<d.g.a.a> profilerInterceptorProvider;
    public final NetworkModule module;

    public HostnameVerifyingOkHttpProvider(NetworkModule module, Provider<d0> okHttpClientProvider, Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider, Provider<d.g.a.a> profilerInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.wardHeaderInterceptorProvider = wardHeaderInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
    }

    @Override
    public Object get() {
        d0 okHttpClient = this.okHttpClientProvider.get();
        WardHeaderInterceptor wardHeaderInterceptor = this.wardHeaderInterceptorProvider.get();
        d.g.a.a profilerInterceptor = this.profilerInterceptorProvider.get();
        // Copies the base client's configuration and appends the ward header interceptor, leaving
        // the profiler unused.
        d0.a builder = okHttpClient.c();
        builder.a(wardHeaderInterceptor);
        return new d0(builder);
    }
}
