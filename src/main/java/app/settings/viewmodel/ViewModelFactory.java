package app.settings.viewmodel;

import app.assignment.factory.SchoolAppRepository;
import app.data.config.NotificationsRepository2;
import app.di.AppPreferences;
import app.di.provider.LiveFeedMapper;
import app.model.NamedItemFactory;
import app.organization.repository.OrganizationViewModel;

/**
 * Creates a new SettingsViewModel per get(); the six providers are read in the same order as the
 * constructor parameters, so reordering either side breaks the wiring.
 */
public final class ViewModelFactory implements s.a.a {

    public final s.a.a<NotificationsRepository2> configProvider;
    public final s.a.a<SchoolAppRepository> storageProvider;
    public final s.a.a<OrganizationViewModel> helperProvider;
    public final s.a.a<LiveFeedMapper> infoProvider;
    public final s.a.a<NamedItemFactory> settingsProvider;
    public final s.a.a<AppPreferences> clientProvider;

    public ViewModelFactory(s.a.a<NotificationsRepository2> configProvider, s.a.a<SchoolAppRepository> storageProvider, s.a.a<OrganizationViewModel> helperProvider, s.a.a<LiveFeedMapper> infoProvider, s.a.a<NamedItemFactory> settingsProvider, s.a.a<AppPreferences> clientProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.helperProvider = helperProvider;
        this.infoProvider = infoProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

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
