/*
 * Supplies a new FeedMapper from this package on each get call, and Holder keeps one shared
 * instance of this factory.
 */
package app.feed.combined.local;

public final class CombinedFeedDaoFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new FeedMapper();
    }

    public static final class Holder {
        public static final CombinedFeedDaoFactory INSTANCE = new CombinedFeedDaoFactory();
    }
}
