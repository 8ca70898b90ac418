/*
 * Creates a SettingsViewModel on each get() from six injected providers. It calls get() on each
 * provider in field order and passes the results by position: notifications repository, school app
 * repository, organization view model, live feed mapper, named item factory and app preferences.
 */
package app.settings.viewmodel;

import app.assignment.factory.SchoolAppRepository;
import app.data.config.NotificationsRepository;
import app.di.AppPreferences;
import app.di.provider.LiveFeedMapper;
import app.model.NamedItemFactory;
import app.organization.repository.OrganizationViewModel;

public final class ViewModelFactory implements javax.inject.Provider {

    /**
     * The fields are public and final: they are set once in the constructor and read only by
     * get().
     */
    public final javax.inject.Provider<NotificationsRepository> configProvider;
    public final javax.inject.Provider<SchoolAppRepository> storageProvider;
    public final javax.inject.Provider<OrganizationViewModel> helperProvider;
    public final javax.inject.Provider<LiveFeedMapper> infoProvider;
    public final javax.inject.Provider<NamedItemFactory> settingsProvider;
    public final javax.inject.Provider<AppPreferences> clientProvider;

    public ViewModelFactory(javax.inject.Provider<NotificationsRepository> configProvider, javax.inject.Provider<SchoolAppRepository> storageProvider, javax.inject.Provider<OrganizationViewModel> helperProvider, javax.inject.Provider<LiveFeedMapper> infoProvider, javax.inject.Provider<NamedItemFactory> settingsProvider, javax.inject.Provider<AppPreferences> clientProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.helperProvider = helperProvider;
        this.infoProvider = infoProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Returns Object because the raw Provider is implemented. The providers are read in
     * declaration order, so any side effects of their get() calls happen in that order too.
     */
    @Override
    public Object get() {
        return new SettingsViewModel(
                configProvider.get(),
                storageProvider.get(),
                helperProvider.get(),
                infoProvider.get(),
                settingsProvider.get(),
                clientProvider.get()
        );
    }
}
