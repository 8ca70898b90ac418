/*
 * Derives an OkHttpClient from the injected base client, adding a TokenAuthenticator and a
 * WardHeaderInterceptor on top of whatever the base client already carries.
 */
package app.network;

import javax.inject.Provider;

import app.core.auth.di.TokenAuthenticator;
import app.net.interceptor.WardHeaderInterceptor;
import okhttp3.OkHttpClient;

public final class AuthenticatedOkHttpClientProvider implements Provider {
    public final Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider;
    public final Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider;
    public final Provider<TokenAuthenticator> authenticatorProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final NetworkModule module;

    public AuthenticatedOkHttpClientProvider(NetworkModule module, Provider<WardHeaderInterceptor> wardHeaderInterceptorProvider, Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider, Provider<TokenAuthenticator> authenticatorProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.wardHeaderInterceptorProvider = wardHeaderInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        WardHeaderInterceptor wardHeaderInterceptor = this.wardHeaderInterceptorProvider.get();
        profiler.PassThroughInterceptor profilerInterceptor = this.profilerInterceptorProvider.get();
        TokenAuthenticator authenticator = this.authenticatorProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        // newBuilder copies the base client's settings and interceptors and shares its connection
        // pool, so the base client stays unchanged while both reuse connections.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // OkHttp consults the authenticator when a response carries an authentication challenge
        // such as 401. The authenticator may return a request to retry, or null to give up.
        builder.authenticator(authenticator);
        // Appended after the base client's interceptors, so those run first on each outgoing
        // request.
        builder.addInterceptor(wardHeaderInterceptor);
        return builder.build();
    }
}
