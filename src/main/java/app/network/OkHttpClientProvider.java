/*
 * Builds a new OkHttpClient whose only added interceptor is the PlaceholderInterceptor; every
 * other setting stays at OkHttp's defaults.
 */
package app.network;

import javax.inject.Provider;

import app.net.interceptor.PlaceholderInterceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {
    public final Provider<PlaceholderInterceptor> sectionsRequestInterceptorProvider;
    public final Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider;
    public final NetworkModule module;

    public OkHttpClientProvider(NetworkModule module, Provider<PlaceholderInterceptor> sectionsRequestInterceptorProvider, Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider) {
        this.module = module;
        this.sectionsRequestInterceptorProvider = sectionsRequestInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
    }

    @Override
    public Object get() {
        PlaceholderInterceptor sectionsRequestInterceptor = this.sectionsRequestInterceptorProvider.get();
        profiler.PassThroughInterceptor profilerInterceptor = this.profilerInterceptorProvider.get();
        // A fresh builder, so no pool, dispatcher or interceptors are shared with clients created
        // elsewhere.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // As an application interceptor it sees each call once, before any redirects or retries.
        builder.addInterceptor(sectionsRequestInterceptor);
        return builder.build();
    }
}
