/*
 * Supplies an ApplicationHelper built around the injected Application.
 */
package app.network;

import android.app.Application;

import javax.inject.Provider;

import app.net.helper.ApplicationHelper;

public final class ApplicationHelperProvider implements Provider {
    public final Provider<Application> applicationProvider;
    public final NetworkModule module;

    public ApplicationHelperProvider(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here: each get() fetches the Application and wraps it in a new helper.
        Application application = this.applicationProvider.get();
        return new ApplicationHelper(application);
    }
}
