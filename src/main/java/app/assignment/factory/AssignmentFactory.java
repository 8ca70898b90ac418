package app.assignment.factory;

import app.db.dao.NotificationDeviceDao;

import notifications.api.NotificationsDeviceApi;

/**
 * Builds a SchoolAppRepository from the device API, DAO and mapper, fetching each fresh on every
 * call.
 */
public final class AssignmentFactory implements s.a.a {
    public final s.a.a<NotificationsDeviceApi> presenterProvider;
    public final s.a.a<NotificationDeviceDao> daoProvider;
    public final s.a.a<NotificationDeviceMapper> useCaseProvider;

    public AssignmentFactory(s.a.a<NotificationsDeviceApi> presenterProvider, s.a.a<NotificationDeviceDao> daoProvider, s.a.a<NotificationDeviceMapper> useCaseProvider) {
        this.presenterProvider = presenterProvider;
        this.daoProvider = daoProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        return new SchoolAppRepository(this.presenterProvider.get(), this.daoProvider.get(), this.useCaseProvider.get());
    }
}
