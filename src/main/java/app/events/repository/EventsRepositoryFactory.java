package app.events.repository;

import app.events.data.EventListItem;
import app.events.source.api.EventsApi;

public final class EventsRepositoryFactory implements s.a.a {
    public final s.a.a<EventListItem> eventsDataSourceProvider;
    public final s.a.a<EventsApi> eventsApiProvider;

    /**
     * The parameters are the API first, then the data source, which is the reverse of the field
     * order. Callers must pass them in this order.
     */
    public EventsRepositoryFactory(s.a.a<EventsApi> eventsApiProvider, s.a.a<EventListItem> eventsDataSourceProvider) {
        this.eventsApiProvider = eventsApiProvider;
        this.eventsDataSourceProvider = eventsDataSourceProvider;
    }

    @Override // s.a.a
    public Object get() {
        // A new gateway is built on every call, with no caching.
        return new EventsGateway(this.eventsApiProvider.get(), this.eventsDataSourceProvider.get());
    }
}
