/*
 * Each get builds a new AssignmentWorkerInjectorFactory as an inner instance of the
 * application-level AppComponent, not the activity subcomponent.
 */
package app.di.main;

public class SlateFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public SlateFactoryProvider(AppComponent mainComponent) {
        this.component = mainComponent;
    }

    @Override
    public Object get() {
        return this.component.new AssignmentWorkerInjectorFactory(null);
    }
}
