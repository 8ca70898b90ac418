package app.di.main;

public class ElmFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainActivitySubcomponent component;

    public ElmFactoryProvider(AppComponent.MainActivitySubcomponent mainComponent) {
        this.component = mainComponent;
    }

    /**
     * Each call returns a new NotificationsInjectorFactory bound to this subcomponent, never a shared one.
     */
    @Override
    public Object get() {
        return this.component.new NotificationsInjectorFactory(null);
    }
}
