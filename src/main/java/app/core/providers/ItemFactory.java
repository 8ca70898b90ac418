package app.core.providers;

import app.network.repository.MenuDependencies;

public final class ItemFactory implements s.a.a {
    public final s.a.a<MenuDependencies> dependenciesProvider;

    public ItemFactory(s.a.a<MenuDependencies> deps) {
        this.dependenciesProvider = deps;
    }

    /**
     * Each call builds a new DiningMenuModel from whatever the dependencies provider returns at
     * that moment.
     */
    @Override
    public Object get() {
        MenuDependencies dependencies = (MenuDependencies) this.dependenciesProvider.get();
        return new DiningMenuModel(dependencies);
    }
}
