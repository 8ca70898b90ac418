package app.data.config;

import app.data.provider.NotificationModelMapper;
import app.db.dao.NotificationGroupDao;
import app.notifications.api.NotificationsApi;

/**
 * Builds a new NotificationsRepository2 on every get() from the API, DAO, mapper and a timeout
 * value.
 */
public final class ConfigFactory implements s.a.a {

    public final s.a.a<NotificationsApi> repositoryProvider;
    public final s.a.a<NotificationGroupDao> clientProvider;
    public final s.a.a<NotificationModelMapper> cacheProvider;
    public final s.a.a<Long> timeoutProvider;

    public ConfigFactory(s.a.a<NotificationsApi> repositoryProvider, s.a.a<NotificationGroupDao> clientProvider, s.a.a<NotificationModelMapper> cacheProvider, s.a.a<Long> timeoutProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public Object get() {
        NotificationsRepository2 repo = new NotificationsRepository2(
                repositoryProvider.get(),
                clientProvider.get(),
                cacheProvider.get(),
                timeoutProvider.get().longValue()
        );

        return repo;
    }
}
