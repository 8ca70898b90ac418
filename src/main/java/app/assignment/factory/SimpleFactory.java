/*
 * Supplies a fresh NotificationDeviceMapper on every get(), and InstanceHolder keeps one shared
 * factory that is created when the holder is first used.
 */
package app.assignment.factory;

public final class SimpleFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new NotificationDeviceMapper();
    }

    public static final class InstanceHolder {
        public static final SimpleFactory INSTANCE = new SimpleFactory();
    }
}
