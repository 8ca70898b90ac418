/*
 * Builds an OkHttpClient from scratch whose only added interceptor is the injected
 * AuthInterceptor, with the call, connect, read and write timeouts all turned off.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.auth.AuthInterceptor;
import okhttp3.OkHttpClient;

public final class AuthOkHttpClientProvider implements Provider {
    public final Provider<AuthInterceptor> authTokenInterceptorProvider;
    public final Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider;
    public final NetworkModule module;

    public AuthOkHttpClientProvider(NetworkModule module, Provider<AuthInterceptor> authTokenInterceptorProvider, Provider<profiler.PassThroughInterceptor> profilerInterceptorProvider) {
        this.module = module;
        this.authTokenInterceptorProvider = authTokenInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
    }

    @Override
    public Object get() {
        AuthInterceptor authInterceptor = this.authTokenInterceptorProvider.get();
        profiler.PassThroughInterceptor profilerInterceptor = this.profilerInterceptorProvider.get();
        // A fresh builder shares no connection pool, dispatcher or interceptors with other
        // clients, unlike the newBuilder-based providers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(authInterceptor);
        // A duration of zero disables these timeouts
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Without these calls, OkHttp's default connect, read and write timeouts would apply; with
        // them, a stalled request can wait indefinitely.
        builder.callTimeout(0L, timeUnit);
        builder.connectTimeout(0L, timeUnit);
        builder.readTimeout(0L, timeUnit);
        builder.writeTimeout(0L, timeUnit);
        return builder.build();
    }
}
