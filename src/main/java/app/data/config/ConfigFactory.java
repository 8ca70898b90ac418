/*
 * Acts as an injection provider whose get() reads one value from each of its four held providers
 * and passes them, in field order, to the NotificationsRepository constructor, so nothing is
 * cached between calls.
 */
package app.data.config;

import app.data.provider.NotificationModelMapper;
import app.db.dao.NotificationGroupDao;
import app.notifications.api.NotificationsApi;

/**
 * Builds a new NotificationsRepository on every get() from the API, DAO, mapper and a timeout
 * value.
 */
public final class ConfigFactory implements javax.inject.Provider {

    public final javax.inject.Provider<NotificationsApi> repositoryProvider;
    public final javax.inject.Provider<NotificationGroupDao> clientProvider;
    public final javax.inject.Provider<NotificationModelMapper> cacheProvider;
    public final javax.inject.Provider<Long> timeoutProvider;

    public ConfigFactory(javax.inject.Provider<NotificationsApi> repositoryProvider, javax.inject.Provider<NotificationGroupDao> clientProvider, javax.inject.Provider<NotificationModelMapper> cacheProvider, javax.inject.Provider<Long> timeoutProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.timeoutProvider = timeoutProvider;
    }

    /**
     * The class implements the raw Provider type, so get() is declared to return Object and
     * callers must cast the result themselves.
     */
    @Override
    public Object get() {
        // The timeout comes in as a boxed Long and is unboxed with longValue(), so a null from
        // timeoutProvider throws NullPointerException here.
        NotificationsRepository repo = new NotificationsRepository(
                repositoryProvider.get(),
                clientProvider.get(),
                cacheProvider.get(),
                timeoutProvider.get().longValue()
        );

        return repo;
    }
}
