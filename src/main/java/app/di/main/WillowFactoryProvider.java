package app.di.main;

public class WillowFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public WillowFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call builds a new MessageThreadFragmentInjectorFactory bound to this subcomponent; nothing is cached.
     */
    @Override
    public Object get() {
        return this.component.new MessageThreadFragmentInjectorFactory(null);
    }
}
