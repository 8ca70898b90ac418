/*
 * Creates a new PassThroughInterceptor with no configuration on every get().
 */
package app.network;

import javax.inject.Provider;

public final class ProfilerInterceptorProvider implements Provider {
    public final NetworkModule module;

    public ProfilerInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new profiler.PassThroughInterceptor();
    }
}
