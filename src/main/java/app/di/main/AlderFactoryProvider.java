package app.di.main;

public class AlderFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public AlderFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new AttachmentViewerInjectorFactory tied to this subcomponent; nothing is cached.
     */
    @Override
    public Object get() {
        return this.component.new AttachmentViewerInjectorFactory(null);
    }
}
