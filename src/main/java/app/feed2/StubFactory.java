/*
 * Creates a new FeedMapper on each get(), and InstanceHolder holds one shared StubFactory.
 */
package app.feed2;

public final class StubFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new FeedMapper();
    }

    public static final class InstanceHolder {
        public static final StubFactory INSTANCE = new StubFactory();
    }
}
