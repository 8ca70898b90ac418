package app.di.main;

import app.application.api.ApplicationAPI;

import t.t.c.j;

public final class ApplicationApiProvider implements s.a.a {
    public final ApplicationModule component;
    public final s.a.a<w.a0> retrofitProvider;

    public ApplicationApiProvider(ApplicationModule component, s.a.a<w.a0> retrofit) {
        this.component = component;
        this.retrofitProvider = retrofit;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.component;
        w.a0 retrofit = this.retrofitProvider.get();
        // `throw null` raises a NullPointerException, so a missing module fails here, after the
        // retrofit provider was already queried.
        if (module == null) {
            throw null;
        }
        j.e(retrofit, "retrofit");
        Object iface = retrofit.b(ApplicationAPI.class);
        j.d(iface, "retrofit.create(ApplicationAPI::class.java)");
        // Each call asks the retrofit instance again for an ApplicationAPI.
        return (ApplicationAPI) iface;
    }
}
