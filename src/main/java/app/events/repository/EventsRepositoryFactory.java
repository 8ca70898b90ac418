/*
 * Builds an EventsGateway from an EventsApi and an EventListItem, and asks each provider only when
 * get() runs, so nothing is resolved while the factory is constructed.
 */
package app.events.repository;

import app.events.data.EventListItem;
import app.events.source.api.EventsApi;

public final class EventsRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<EventListItem> eventsDataSourceProvider;
    public final javax.inject.Provider<EventsApi> eventsApiProvider;

    public EventsRepositoryFactory(javax.inject.Provider<EventsApi> eventsApiProvider, javax.inject.Provider<EventListItem> eventsDataSourceProvider) {
        this.eventsApiProvider = eventsApiProvider;
        this.eventsDataSourceProvider = eventsDataSourceProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The gateway takes the API first and the data source second, the same order as this
        // constructor's parameters.
        return new EventsGateway(this.eventsApiProvider.get(), this.eventsDataSourceProvider.get());
    }
}
