/*
 * Combines a MenuApi and a DiningMenuBase, taken from two providers, into a new MenuDependencies
 * on each get() call. The API provider is called before the menu base provider, so their side
 * effects happen in that order.
 */
package app.network.repository;

import app.dining.model.DiningMenuBase;

import dining.menu.api.MenuApi;

public final class DiningRepositoryProvider implements javax.inject.Provider {
    public final javax.inject.Provider<MenuApi> apiProvider;
    public final javax.inject.Provider<DiningMenuBase> serviceProvider;

    public DiningRepositoryProvider(javax.inject.Provider<MenuApi> apiProvider, javax.inject.Provider<DiningMenuBase> serviceProvider) {
        this.apiProvider = apiProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        MenuApi api = (MenuApi) this.apiProvider.get();
        DiningMenuBase menuBase = (DiningMenuBase) this.serviceProvider.get();
        return new MenuDependencies(api, menuBase);
    }
}
