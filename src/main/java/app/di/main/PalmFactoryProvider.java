package app.di.main;

public class PalmFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public PalmFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new AssignmentsListInjectorFactory bound to this subcomponent, never a shared one.
     */
    @Override
    public Object get() {
        return this.component.new AssignmentsListInjectorFactory(null);
    }
}
