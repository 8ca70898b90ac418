package app.di.main;

public class AcaciaFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public AcaciaFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new AttachmentsDialogInjectorFactory tied to this subcomponent; nothing is cached.
     */
    @Override
    public Object get() {
        return this.component.new AttachmentsDialogInjectorFactory(null);
    }
}
