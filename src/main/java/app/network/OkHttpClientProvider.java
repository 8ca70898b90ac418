package app.network;

import javax.inject.Provider;

import app.net.interceptor.SectionsRequestInterceptor;
import okhttp3.OkHttpClient;

/**
 * Supplies the base HTTP client, with one application interceptor that is built new on each call.
 */
public final class OkHttpClientProvider implements Provider {
    public final Provider<SectionsRequestInterceptor> sectionsRequestInterceptorProvider;
    public final Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider;
    public final NetworkModule module;

    public OkHttpClientProvider(NetworkModule module, Provider<SectionsRequestInterceptor> sectionsRequestInterceptorProvider, Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider) {
        this.module = module;
        this.sectionsRequestInterceptorProvider = sectionsRequestInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
    }

    @Override
    public Object get() {
        SectionsRequestInterceptor sectionsRequestInterceptor = this.sectionsRequestInterceptorProvider.get();
        profiler.PassThroughInterceptor profilerInterceptor = this.profilerInterceptorProvider.get();
        // The profiler interceptor is fetched but never added, so only the sections interceptor
        // runs on this client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(sectionsRequestInterceptor);
        return builder.build();
    }
}
