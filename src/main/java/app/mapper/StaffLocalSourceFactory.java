/*
 * Returns a new StaffDirectoryMapper on every get(). The holder class keeps one shared instance of
 * this factory, which has no state.
 */
package app.mapper;

import javax.inject.Provider;

public final class StaffLocalSourceFactory implements Provider {

    public static final class LocalSourceHolder {
        public static final StaffLocalSourceFactory instance = new StaffLocalSourceFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new StaffDirectoryMapper();
    }
}
