/*
 * Supplies a new FeedMapper from the app.feed.mapper package on each get call, and Holder keeps
 * one shared factory.
 */
package app.feed.mapper;

public final class HomeDaoFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new FeedMapper();
    }

    public static final class Holder {
        public static final HomeDaoFactory INSTANCE = new HomeDaoFactory();
    }
}
