/*
 * Hands out a new EventListItem on each get() call, and keeps one shared factory instance in a
 * nested holder.
 */
package app.events.data;

public final class EventsDataSourceFactory implements javax.inject.Provider {

    @Override // javax.inject.Provider
    public Object get() {
        return new EventListItem();
    }

    public static final class SingletonHolder {
        public static final EventsDataSourceFactory INSTANCE = new EventsDataSourceFactory();
    }
}
