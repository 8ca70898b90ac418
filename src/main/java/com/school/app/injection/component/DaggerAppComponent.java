/*
 * Builds the application graph from the Application that Builder collects. The private constructor
 * creates one AppComponent from eleven module objects plus the application and a null final
 * argument. It then exposes the socket OkHttpClient provider and a memoized TokenStore provider,
 * and androidInjector passes the component's injector through. build() is the only way to get an
 * instance, and it requires application() to have been called first.
 */
package com.school.app.injection.component;

import android.app.Application;

import app.assignments.api.AssignmentApi;
import app.auth.network.AuthPlaceholder;
import app.calendar.data.placeholder.CalendarPlaceholder;
import app.classes.network.ClassStub;
import app.core.auth.data.repository.TokenStore;
import app.database.di.EmptyDbHolder;
import app.di.main.AppComponent;
import app.di.main.ApplicationModule;
import app.di.main.NotificationsModule;
import app.network.NetworkModule;
import app.organization.di.PlaceholderHolder;
import app.rooms.common.RoomsUtil;
import app.rooms.di.provider.MessagesThreadProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The entry the Application builds: it creates the graph of {@link AppComponent} with its modules
 * and hands out the members the Application reads.
 */
public final class DaggerAppComponent {
    public final AppComponent appComponent;
    /**
     * The socket client; the Application evicts its pooled connections when MainActivity goes.
     */
    public final Provider<OkHttpClient> apiClient;
    /**
     * The session store, one per graph.
     */
    public final Provider<TokenStore> tokenStore;

    /**
     * Private, so instances come only through Builder.build.
     */
    private DaggerAppComponent(Application application) {
        appComponent = new AppComponent(new ApplicationModule(), new NetworkModule(), new EmptyDbHolder(),
                new PlaceholderHolder(), new NotificationsModule(), new CalendarPlaceholder(), new MessagesThreadProvider(),
                new AuthPlaceholder(), new ClassStub(), new RoomsUtil(), new AssignmentApi(), application, null);
        // This is the same provider object the component holds, so apiClient and the component
        // share one scoping.
        apiClient = appComponent.socketOkHttpClient;
        // DoubleCheck memoizes: the first get() reads authRepository and builds the TokenStore,
        // and later calls, from any thread, return that same instance. The repository is therefore
        // not resolved during construction.
        tokenStore = DoubleCheck.provider((Provider<TokenStore>) () -> new TokenStore(appComponent.authRepository.get()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public DispatchingAndroidInjector<Object> androidInjector() {
        return appComponent.dispatchingAndroidInjectorOfObject();
    }

    public static final class Builder {
        private Application application;

        public Builder application(Application application) {
            // checkNotNull throws at once on null, so a missing Application fails here instead of
            // later inside the graph.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public DaggerAppComponent build() {
            // Throws IllegalStateException if application() was never called on this builder.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }
}
