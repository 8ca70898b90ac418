package app.network;

import javax.inject.Provider;

import app.net.interceptor.SectionsRequestInterceptor;
import u.d0;

/**
 * Supplies the base HTTP client, with one application interceptor that is built new on each call.
 */
public final class OkHttpClientProvider implements Provider {
    public final Provider<SectionsRequestInterceptor> sectionsRequestInterceptorProvider;
    public final Provider<d.g.a.a> profilerInterceptorProvider;
    public final NetworkModule module;

    public OkHttpClientProvider(NetworkModule module, Provider<SectionsRequestInterceptor> sectionsRequestInterceptorProvider, Provider<d.g.a.a> profilerInterceptorProvider) {
        this.module = module;
        this.sectionsRequestInterceptorProvider = sectionsRequestInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
    }

    @Override
    public Object get() {
        SectionsRequestInterceptor sectionsRequestInterceptor = this.sectionsRequestInterceptorProvider.get();
        d.g.a.a profilerInterceptor = this.profilerInterceptorProvider.get();
        // The profiler interceptor is fetched but never added, so only the sections interceptor
        // runs on this client.
        d0.a builder = new d0.a();
        builder.a(sectionsRequestInterceptor);
        return new d0(builder);
    }
}
