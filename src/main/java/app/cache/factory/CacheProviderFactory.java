/*
 * Hands out a new StaffDataMapper on every get(). The holder class keeps one shared instance of
 * this factory, which has no state.
 */
package app.cache.factory;

import javax.inject.Provider;

public final class CacheProviderFactory implements Provider {

    public static final class SingletonHolder {
        public static final CacheProviderFactory instance = new CacheProviderFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new StaffDataMapper();
    }
}
