/*
 * Derives an OkHttpClient from the injected base client by appending a WardHeaderInterceptor,
 * without the authenticator step that AuthenticatedOkHttpClientProvider adds.
 */
package app.network;

import javax.inject.Provider;

import app.net.interceptor.WardHeaderInterceptor;
import okhttp3.OkHttpClient;

public final class HostnameVerifyingOkHttpProvider implements Provider {
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider;
    public final Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider;
    public final NetworkModule module;

    public HostnameVerifyingOkHttpProvider(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider, Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.wardHeaderInterceptorProvider = wardHeaderInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
    }

    @Override
    public Object get() {
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        WardHeaderInterceptor wardHeaderInterceptor = this.wardHeaderInterceptorProvider.get();
        profiler.PassThroughInterceptor profilerInterceptor = this.profilerInterceptorProvider.get();
        // newBuilder keeps the base client's interceptors, timeouts and connection pool; only the
        // returned client gets the extra interceptor.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // Runs after any interceptors inherited from the base client.
        builder.addInterceptor(wardHeaderInterceptor);
        return builder.build();
    }
}
