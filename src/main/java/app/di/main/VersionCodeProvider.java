/*
 * Supplies the constant 1244 as a boxed Long on every get; a null module makes get throw
 * NullPointerException.
 */
package app.di.main;

public final class VersionCodeProvider implements javax.inject.Provider {
    public final ApplicationModule component;

    public VersionCodeProvider(ApplicationModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        if (component == null) {
            throw null;
        }
        return Long.valueOf((long) 1244);
    }
}
