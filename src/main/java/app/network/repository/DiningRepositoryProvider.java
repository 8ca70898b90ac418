package app.network.repository;

import app.dining.model.DiningMenuBase;

import dining.menu.api.MenuApi;

public final class DiningRepositoryProvider implements s.a.a {
    public final s.a.a<MenuApi> apiProvider;
    public final s.a.a<DiningMenuBase> serviceProvider;

    public DiningRepositoryProvider(s.a.a<MenuApi> apiProvider, s.a.a<DiningMenuBase> serviceProvider) {
        this.apiProvider = apiProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Both dependencies are fetched on every call, so the result carries new instances unless the
     * providers themselves cache.
     */
    @Override
    public Object get() {
        MenuApi api = (MenuApi) this.apiProvider.get();
        DiningMenuBase menuBase = (DiningMenuBase) this.serviceProvider.get();
        return new MenuDependencies(api, menuBase);
    }
}
