/*
 * Builds a new SchoolAppRepository on each get() call from three injected providers, for the
 * NotificationsDeviceApi, the NotificationDeviceDao and the NotificationDeviceMapper. Each
 * provider is asked once per call, so whether the three parts are shared between repositories
 * depends on those providers.
 */
package app.assignment.factory;

import app.db.dao.NotificationDeviceDao;

import notifications.api.NotificationsDeviceApi;

public final class AssignmentFactory implements javax.inject.Provider {
    public final javax.inject.Provider<NotificationsDeviceApi> presenterProvider;
    public final javax.inject.Provider<NotificationDeviceDao> daoProvider;
    public final javax.inject.Provider<NotificationDeviceMapper> useCaseProvider;

    public AssignmentFactory(javax.inject.Provider<NotificationsDeviceApi> presenterProvider, javax.inject.Provider<NotificationDeviceDao> daoProvider, javax.inject.Provider<NotificationDeviceMapper> useCaseProvider) {
        this.presenterProvider = presenterProvider;
        this.daoProvider = daoProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        // The three values are fetched in this order and passed positionally as API, DAO, mapper.
        return new SchoolAppRepository(this.presenterProvider.get(), this.daoProvider.get(), this.useCaseProvider.get());
    }
}
