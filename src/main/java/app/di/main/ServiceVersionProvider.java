/*
 * Supplies the constant -1, autoboxed to an Integer, on every get once the held module is
 * confirmed non-null.
 */
package app.di.main;

public final class ServiceVersionProvider implements javax.inject.Provider {
    public final ApplicationModule component;

    public ServiceVersionProvider(ApplicationModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        if (component == null) {
            throw null;
        }
        return -1;
    }
}
