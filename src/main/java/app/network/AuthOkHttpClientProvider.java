package app.network;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.auth.AuthInterceptor;
import okhttp3.internal.Util;
import u.d0;

/**
 * Supplies the client for token calls, with the auth interceptor and no call, connect, read or
 * write timeouts.
 */
public final class AuthOkHttpClientProvider implements Provider {
    public final Provider<AuthInterceptor> authTokenInterceptorProvider;
    public final Provider<d.g.a.a> profilerInterceptorProvider;
    public final NetworkModule module;

    public AuthOkHttpClientProvider(NetworkModule module, Provider<AuthInterceptor> authTokenInterceptorProvider, Provider<d.g.a.a> profilerInterceptorProvider) {
        this.module = module;
        this.authTokenInterceptorProvider = authTokenInterceptorProvider;
        this.profilerInterceptorProvider = profilerInterceptorProvider;
    }

    @Override
    public Object get() {
        AuthInterceptor authInterceptor = this.authTokenInterceptorProvider.get();
        d.g.a.a profilerInterceptor = this.profilerInterceptorProvider.get();
        // The profiler interceptor is fetched but never attached to this builder.
        d0.a builder = new d0.a();
        builder.a(authInterceptor);
        // A duration of zero disables these timeouts
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.x = Util.checkDuration("timeout", 0L, timeUnit);
        builder.y = Util.checkDuration("timeout", 0L, timeUnit);
        builder.z = Util.checkDuration("timeout", 0L, timeUnit);
        builder.w = Util.checkDuration("timeout", 0L, timeUnit);
        return new d0(builder);
    }
}
