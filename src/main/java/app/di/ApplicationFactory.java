/*
 * Provider that builds a new AppPreferences on every get call, from the Application given by the
 * injected provider.
 */
package app.di;

import android.app.Application;

public final class ApplicationFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Application> applicationProvider;

    public ApplicationFactory(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new AppPreferences(applicationProvider.get());
    }
}
