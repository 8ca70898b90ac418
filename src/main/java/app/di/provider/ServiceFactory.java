/*
 * Supplies a new LiveFeedMapper on each get call, and Holder keeps one shared instance of this
 * factory.
 */
package app.di.provider;

public final class ServiceFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new LiveFeedMapper();
    }

    public static final class Holder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();
    }
}
