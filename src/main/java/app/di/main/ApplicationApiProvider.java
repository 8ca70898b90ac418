package app.di.main;

import app.application.api.ApplicationAPI;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationApiProvider implements javax.inject.Provider {
    public final ApplicationModule component;
    public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public ApplicationApiProvider(ApplicationModule component, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.component = component;
        this.retrofitProvider = retrofit;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.component;
        retrofit2.Retrofit retrofit = this.retrofitProvider.get();
        // `throw null` raises a NullPointerException, so a missing module fails here, after the
        // retrofit provider was already queried.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object iface = retrofit.create(ApplicationAPI.class);
        Intrinsics.checkNotNullExpressionValue(iface, "retrofit.create(ApplicationAPI::class.java)");
        // Each call asks the retrofit instance again for an ApplicationAPI.
        return (ApplicationAPI) iface;
    }
}
