/*
 * Supplies a NotificationsDeviceApi to the injector by taking a Retrofit instance from the
 * injected provider and having it build that interface. The module reference is only checked for
 * null and is not otherwise used.
 */
package app.di.main;

import notifications.api.NotificationsDeviceApi;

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
        // The Retrofit instance is fetched before this check, so a null module still invokes the
        // Retrofit provider first; throwing null raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object iface = retrofit.create(NotificationsDeviceApi.class);
        Intrinsics.checkNotNullExpressionValue(iface, "retrofit.create(NotificationsDeviceApi::class.java)");
        // Each call asks the retrofit instance again for a NotificationsDeviceApi.
        return (NotificationsDeviceApi) iface;
    }
}
