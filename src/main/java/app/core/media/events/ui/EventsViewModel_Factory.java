/*
 * Supplies the events view model from four providers: calendar repository, organization state,
 * paging source factory and formatter. All four are resolved anew on every get(), and nothing is
 * cached.
 */
package app.core.media.events.ui;

import app.calendar.data.CalendarRepository;
import app.events.di.EventsPagingSourceFactory;
import app.events.ui.EventsViewModel;
import app.model.NamedItemFactory;
import app.organization.repository.OrganizationViewModel;

import javax.inject.Provider;

/**
 * Builds a new EventsViewModel on every get(): calendar, organization, paging source factory, formatter.
 */
public final class EventsViewModel_Factory implements Provider {
    /**
     * Each field keeps a provider so the dependency is created only when a view model is built.
     */
    public final Provider<CalendarRepository> calendarRepositoryProvider;
    public final Provider<OrganizationViewModel> organizationProvider;
    public final Provider<EventsPagingSourceFactory> dataSourceFactoryProvider;
    public final Provider<NamedItemFactory> formatterProvider;

    public EventsViewModel_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
            Provider<OrganizationViewModel> organizationProvider,
            Provider<EventsPagingSourceFactory> dataSourceFactoryProvider, Provider<NamedItemFactory> formatterProvider) {
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.organizationProvider = organizationProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public EventsViewModel get() {
        // The providers are called left to right. The view model builds its pager from the paging
        // source factory at construction, so the factory handed in here is the one its pages load
        // from.
        return new EventsViewModel(calendarRepositoryProvider.get(), organizationProvider.get(),
                dataSourceFactoryProvider.get(), formatterProvider.get());
    }
}
