/*
 * Supplies a CalendarRepository wrapping the CalendarApi from the provider, building a new
 * repository on each get() call.
 */
package app.calendar.data;

import app.calendar.data.api.CalendarApi;

import javax.inject.Provider;

public final class CalendarRepositoryFactory implements Provider<CalendarRepository> {
  public final Provider<CalendarApi> sourceProvider;

  public CalendarRepositoryFactory(Provider<CalendarApi> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CalendarRepository get() {
    return new CalendarRepository(sourceProvider.get()) ;
  }
}
