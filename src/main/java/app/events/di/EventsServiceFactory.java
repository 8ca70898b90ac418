package app.events.di;

import app.events.repository.EventsGateway;

public final class EventsServiceFactory implements s.a.a {
    public final s.a.a<EventsGateway> provider;

    public EventsServiceFactory(s.a.a<EventsGateway> gatewayProvider) {
        this.provider = gatewayProvider;
    }

    @Override // s.a.a
    public Object get() {
        // Each call builds a new EventsPagingSourceFactory from the gateway the provider returns
        // at that moment.
        return new EventsPagingSourceFactory(this.provider.get());
    }
}
