/*
 * Supplies a new LiveFeedBase on each get call, and Holder keeps one shared instance of this
 * factory.
 */
package app.feed.base;

public final class LiveFeedDaoFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new LiveFeedBase();
    }

    public static final class Holder {
        public static final LiveFeedDaoFactory INSTANCE = new LiveFeedDaoFactory();
    }
}
