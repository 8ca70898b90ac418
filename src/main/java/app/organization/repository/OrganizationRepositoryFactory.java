/*
 * Creates a new OrganizationViewModel on each get() call, fetching one value from each of seven
 * providers at that moment and none earlier. The values go to the constructor positionally, so the
 * order in the call must match the constructor's parameter order.
 */
package app.organization.repository;

import app.db.dao.OrganizationDao;

import app.feed2.FeedMapper;

import app.net.interceptor.PlaceholderInterceptor;

import app.net.interceptor.WardHeaderInterceptor;

import app.di.AppPreferences;

import app.organization.api.OrganizationApi;

public final class OrganizationRepositoryFactory implements javax.inject.Provider {
    /**
     * The generic types show what each provider supplies: the API, the DAO, a FeedMapper, a
     * PlaceholderInterceptor, AppPreferences, a WardHeaderInterceptor and a Long id.
     */
    public final javax.inject.Provider<OrganizationApi> organizationApiProvider;
    public final javax.inject.Provider<OrganizationDao> daoProvider;
    public final javax.inject.Provider<FeedMapper> serviceProvider;
    public final javax.inject.Provider<PlaceholderInterceptor> repositoryProvider;
    public final javax.inject.Provider<AppPreferences> clientProvider;
    public final javax.inject.Provider<WardHeaderInterceptor> databaseProvider;
    public final javax.inject.Provider<Long> idProvider;

    /**
     * Only stores the providers. Nothing is fetched until get() runs.
     */
    public OrganizationRepositoryFactory(
            javax.inject.Provider<OrganizationApi> organizationApiProvider,
            javax.inject.Provider<OrganizationDao> daoProvider,
            javax.inject.Provider<FeedMapper> serviceProvider,
            javax.inject.Provider<PlaceholderInterceptor> repositoryProvider,
            javax.inject.Provider<AppPreferences> clientProvider,
            javax.inject.Provider<WardHeaderInterceptor> databaseProvider,
            javax.inject.Provider<Long> idProvider) {
        this.organizationApiProvider = organizationApiProvider;
        this.daoProvider = daoProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.databaseProvider = databaseProvider;
        this.idProvider = idProvider;
    }

    @Override
    public Object get() {
        // The providers are called in argument order, from the API provider first to the id
        // provider last.
        return new OrganizationViewModel(
                this.organizationApiProvider.get(),
                this.daoProvider.get(),
                this.serviceProvider.get(),
                this.repositoryProvider.get(),
                this.clientProvider.get(),
                this.databaseProvider.get(),
                this.idProvider.get().longValue());
    }
}
