package app.di.main;

public class FirFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public FirFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new EventsInjectorFactory bound to this subcomponent, never a shared one.
     */
    @Override
    public Object get() {
        return this.component.new EventsInjectorFactory(null);
    }
}
