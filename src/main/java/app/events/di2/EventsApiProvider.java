/*
 * Turns a Retrofit instance, taken from the injected provider each time get() runs, into an
 * implementation of the EventsApi interface.
 */
package app.events.di2;

import retrofit2.Retrofit;

import app.events.source.api.EventsApi;

public final class EventsApiProvider implements javax.inject.Provider {
    public final EventsPlaceholder module;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public EventsApiProvider(EventsPlaceholder eventsPlaceholder, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = eventsPlaceholder;
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // Retrofit.create returns a dynamic proxy whose methods issue the HTTP calls declared by
        // EventsApi's annotations.
        return retrofit.create(EventsApi.class);
    }
}
