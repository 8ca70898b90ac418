package app.organization.repository;

import app.db.dao.OrganizationDao;

import app.feed2.FeedMapper;

import app.net.interceptor.PlaceholderInterceptor;

import app.net.interceptor.WardHeaderInterceptor;

import app.di.AppPreferences;

import app.organization.api.OrganizationApi;

/**
 * Builds an OrganizationViewModel. Several provider field names do not match their types, so go by
 * the types when wiring.
 */
public final class OrganizationRepositoryFactory implements s.a.a {
    public final s.a.a<OrganizationApi> organizationApiProvider;
    public final s.a.a<OrganizationDao> daoProvider;
    public final s.a.a<FeedMapper> serviceProvider;
    public final s.a.a<PlaceholderInterceptor> repositoryProvider;
    public final s.a.a<AppPreferences> clientProvider;
    public final s.a.a<WardHeaderInterceptor> databaseProvider;
    public final s.a.a<Long> idProvider;

    public OrganizationRepositoryFactory(
            s.a.a<OrganizationApi> organizationApiProvider,
            s.a.a<OrganizationDao> daoProvider,
            s.a.a<FeedMapper> serviceProvider,
            s.a.a<PlaceholderInterceptor> repositoryProvider,
            s.a.a<AppPreferences> clientProvider,
            s.a.a<WardHeaderInterceptor> databaseProvider,
            s.a.a<Long> idProvider) {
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
        // The argument order must follow the constructor: api, dao, mapper, placeholder
        // interceptor, preferences, ward header interceptor, id.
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
