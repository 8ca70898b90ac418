package app.di.main;

public class OakFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public OakFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new ClassInfoInjectorFactory bound to this subcomponent, never a shared one.
     */
    @Override
    public Object get() {
        return this.component.new ClassInfoInjectorFactory(null);
    }
}
