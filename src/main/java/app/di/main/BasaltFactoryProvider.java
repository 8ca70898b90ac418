/*
 * Each get builds a new BlackHatMessagingInjectorFactory as an inner instance of the
 * application-level AppComponent, not the activity subcomponent.
 */
package app.di.main;

public class BasaltFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public BasaltFactoryProvider(AppComponent mainComponent) {
        this.component = mainComponent;
    }

    @Override
    public Object get() {
        return this.component.new BlackHatMessagingInjectorFactory(null);
    }
}
