package app.di.main;

public class PineFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public PineFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new SubmitAssignmentInjectorFactory bound to this subcomponent, never a shared one.
     */
    @Override
    public Object get() {
        return this.component.new SubmitAssignmentInjectorFactory(null);
    }
}
