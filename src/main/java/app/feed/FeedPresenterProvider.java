/*
 * Supplies a new NotificationsViewModel on each get call. Its OrganizationViewModel and
 * NotificationsDataSourceFactory are fetched from the two injected providers at that moment, not
 * at construction.
 */
package app.feed;

import app.notifications.paging.NotificationsDataSourceFactory;
import app.organization.repository.OrganizationViewModel;

import javax.inject.Provider;

public final class FeedPresenterProvider implements Provider {
    public final Provider<OrganizationViewModel> dependencyProvider;
    public final Provider<NotificationsDataSourceFactory> presenterFactoryProvider;

    public FeedPresenterProvider(Provider<OrganizationViewModel> dependencyProvider2, Provider<NotificationsDataSourceFactory> presenterFactoryProvider2) {
        this.dependencyProvider = dependencyProvider2;
        this.presenterFactoryProvider = presenterFactoryProvider2;
    }

    @Override
    public Object get() {
        return new NotificationsViewModel(this.dependencyProvider.get(), this.presenterFactoryProvider.get());
    }
}
