/*
 * Supplies the fixed string "3.1.0" on every get, after confirming that the held module reference
 * is non-null.
 */
package app.di.main;

public final class SdkVersionProvider implements javax.inject.Provider {
    public final ApplicationModule component;

    public SdkVersionProvider(ApplicationModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        if (component == null) {
            throw null;
        }
        return "3.1.0";
    }
}
