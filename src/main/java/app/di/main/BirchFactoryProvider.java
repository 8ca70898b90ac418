package app.di.main;

public class BirchFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public BirchFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new ModuleListInjectorFactory tied to this subcomponent; nothing is cached.
     */
    @Override
    public Object get() {
        return this.component.new ModuleListInjectorFactory(null);
    }
}
