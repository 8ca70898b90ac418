package app.di;

import android.app.Application;

/**
 * Creates a new AppPreferences from the provided Application on each get.
 */
public final class ApplicationFactory implements s.a.a {
    public final s.a.a<Application> applicationProvider;

    public ApplicationFactory(s.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new AppPreferences(applicationProvider.get());
    }
}
