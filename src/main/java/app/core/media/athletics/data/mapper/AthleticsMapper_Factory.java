package app.core.media.athletics.data.mapper;

import app.athletics.remote.AthleticsRemoteApi;

import javax.inject.Provider;

/**
 * Returns a new AthleticsRemoteApi (the page mapper) on every get().
 */
public final class AthleticsMapper_Factory implements Provider {
    @Override
    public AthleticsRemoteApi get() {
        return new AthleticsRemoteApi();
    }

    /**
     * One shared factory; it holds no state, so a single instance serves every caller.
     */
    public static final class InstanceHolder {
        public static final AthleticsMapper_Factory INSTANCE = new AthleticsMapper_Factory();
    }
}
