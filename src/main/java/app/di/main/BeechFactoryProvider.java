package app.di.main;

public class BeechFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public BeechFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new SectionsMenuInjectorFactory tied to this subcomponent; nothing is cached.
     */
    @Override
    public Object get() {
        return this.component.new SectionsMenuInjectorFactory(null);
    }
}
