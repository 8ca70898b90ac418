package app.di.main;

import app.notifications.api.NotificationsAPI;

import t.t.c.j;

public final class NotificationsApiProvider implements s.a.a {
    public final NotificationsModule component;
    public final s.a.a<w.a0> retrofitProvider;

    public NotificationsApiProvider(NotificationsModule component, s.a.a<w.a0> retrofit) {
        this.component = component;
        this.retrofitProvider = retrofit;
    }

    @Override
    public Object get() {
        NotificationsModule module = this.component;
        w.a0 retrofit = this.retrofitProvider.get();
        // `throw null` raises a NullPointerException, so a missing module fails here, after the
        // retrofit provider was already queried.
        if (module == null) {
            throw null;
        }
        j.e(retrofit, "retrofit");
        Object iface = retrofit.b(NotificationsAPI.class);
        j.d(iface, "retrofit.create(NotificationsAPI::class.java)");
        // Each call asks the retrofit instance again for a NotificationsAPI.
        return (NotificationsAPI) iface;
    }
}
