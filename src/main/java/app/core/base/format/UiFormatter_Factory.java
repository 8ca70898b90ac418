package app.core.base.format;

import app.model.NamedItemFactory;

import javax.inject.Provider;

/**
 * Returns a new NamedItemFactory (the screens' UI formatter) on every get().
 */
public final class UiFormatter_Factory implements Provider {
    @Override
    public NamedItemFactory get() {
        return new NamedItemFactory();
    }

    public static final class InstanceHolder {
        /**
         * One shared factory serves every injection site. The formatter it returns is still new on
         * each call.
         */
        public static final UiFormatter_Factory INSTANCE = new UiFormatter_Factory();
    }
}
