/*
 * Supplies a NotificationsApi to the injector by taking a Retrofit instance from the injected
 * provider and having it build that interface. The NotificationsModule reference is only checked
 * for null and is not otherwise used.
 */
package app.di.main;

import app.notifications.api.NotificationsApi;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsApiProvider implements javax.inject.Provider {
    public final NotificationsModule component;
    public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public NotificationsApiProvider(NotificationsModule component, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.component = component;
        this.retrofitProvider = retrofit;
    }

    @Override
    public Object get() {
        NotificationsModule module = this.component;
        retrofit2.Retrofit retrofit = this.retrofitProvider.get();
        // Retrofit is already fetched when this runs, so a null module still calls the Retrofit
        // provider; throw null then raises NullPointerException.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object iface = retrofit.create(NotificationsApi.class);
        Intrinsics.checkNotNullExpressionValue(iface, "retrofit.create(NotificationsApi::class.java)");
        // Each call asks the retrofit instance again for a NotificationsApi.
        return (NotificationsApi) iface;
    }
}
