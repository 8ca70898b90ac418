package app.di.main;

public class AspenFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public AspenFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new LoginInjectorFactory tied to this subcomponent; nothing is cached.
     */
    @Override
    public Object get() {
        return this.component.new LoginInjectorFactory(null);
    }
}
