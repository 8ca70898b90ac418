/*
 * Builds a new DiningDataSourceFactory on each get() call. It uses the MenuDependencies that the
 * injected provider returns at that moment.
 */
package app.core.providers;

import app.network.repository.MenuDependencies;

public final class ItemFactory implements javax.inject.Provider {
    public final javax.inject.Provider<MenuDependencies> dependenciesProvider;

    public ItemFactory(javax.inject.Provider<MenuDependencies> deps) {
        this.dependenciesProvider = deps;
    }

    @Override
    public Object get() {
        MenuDependencies dependencies = (MenuDependencies) this.dependenciesProvider.get();
        return new DiningDataSourceFactory(dependencies);
    }
}
