package app.events.di2;

import w.a0;

import app.events.source.api.EventsApi;

public final class EventsApiProvider implements s.a.a {
    public final EventsPlaceholder module;
    public final s.a.a<a0> retrofitProvider;

    public EventsApiProvider(EventsPlaceholder eventsPlaceholder, s.a.a<a0> retrofitProvider) {
        this.module = eventsPlaceholder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override // s.a.a
    public Object get() {
        a0 retrofit = this.retrofitProvider.get();
        // The API instance comes from the retrofit object fetched on this call; the module field
        // plays no part here.
        return retrofit.b(EventsApi.class);
    }
}
