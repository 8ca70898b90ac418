/*
 * Builds an EventsPagingSourceFactory on each get(), and asks the gateway provider for its
 * EventsGateway at call time rather than at construction.
 */
package app.events.di;

import app.events.repository.EventsGateway;

public final class EventsServiceFactory implements javax.inject.Provider {
    public final javax.inject.Provider<EventsGateway> provider;

    public EventsServiceFactory(javax.inject.Provider<EventsGateway> gatewayProvider) {
        this.provider = gatewayProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new EventsPagingSourceFactory(this.provider.get());
    }
}
