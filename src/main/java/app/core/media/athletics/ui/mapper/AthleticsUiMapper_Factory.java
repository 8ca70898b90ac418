/*
 * Supplies a fresh athletics UI mapper on each get(); there are no dependencies to resolve.
 */
package app.core.media.athletics.ui.mapper;

import app.athletics.ui.AthleticsUi;

import javax.inject.Provider;

/**
 * Returns a new AthleticsUi mapper on every get().
 */
public final class AthleticsUiMapper_Factory implements Provider {
    @Override
    public AthleticsUi get() {
        return new AthleticsUi();
    }

    /**
     * One shared factory is enough because it holds no state. The holder class delays creating it
     * until INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final AthleticsUiMapper_Factory INSTANCE = new AthleticsUiMapper_Factory();
    }
}
