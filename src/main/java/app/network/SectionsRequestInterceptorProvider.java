/*
 * Creates a new argument-free PlaceholderInterceptor on every get(); nothing is cached.
 */
package app.network;

import javax.inject.Provider;

import app.net.interceptor.PlaceholderInterceptor;

public final class SectionsRequestInterceptorProvider implements Provider {
    public final NetworkModule module;

    public SectionsRequestInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new PlaceholderInterceptor();
    }
}
