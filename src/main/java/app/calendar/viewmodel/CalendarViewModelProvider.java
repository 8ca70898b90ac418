/*
 * Creates a new AthleticsViewModel on each get(). It passes the calendar repository, organization
 * view model, score data-source factory and named-item factory in that order, which must match the
 * constructor's parameter order. Each provider is asked for a value on every call, and nothing is
 * cached here.
 */
package app.calendar.viewmodel;

import app.athletics.paging.AthleticsScoreDataSourceFactory;
import app.calendar.data.CalendarRepository;
import app.model.NamedItemFactory;
import app.organization.repository.OrganizationViewModel;

import javax.inject.Provider;

public final class CalendarViewModelProvider implements Provider {
        public final Provider<CalendarRepository> firstProvider;
        public final Provider<OrganizationViewModel> secondProvider;
        public final Provider<AthleticsScoreDataSourceFactory> thirdProvider;
        public final Provider<NamedItemFactory> fourthProvider;

        public CalendarViewModelProvider(Provider<CalendarRepository> firstProvider, Provider<OrganizationViewModel> secondProvider, Provider<AthleticsScoreDataSourceFactory> thirdProvider, Provider<NamedItemFactory> fourthProvider) {
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
            this.thirdProvider = thirdProvider;
            this.fourthProvider = fourthProvider;
        }

        @Override // javax.inject.Provider
        public Object get() {
            return new AthleticsViewModel(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
        }
    }
