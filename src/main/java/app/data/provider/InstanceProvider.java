/*
 * Hands out a new NotificationModelMapper on every get(), while Holder keeps one shared provider
 * instance.
 */
package app.data.provider;

public final class InstanceProvider implements javax.inject.Provider {
    public static final class Holder {
        public static final InstanceProvider instance = new InstanceProvider();
    }

    @Override
    public Object get() {
        return new NotificationModelMapper();
    }
}
