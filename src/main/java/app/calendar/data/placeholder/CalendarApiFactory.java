/*
 * Supplies CalendarApi by having the Retrofit instance from the provider generate an
 * implementation of that interface. Calendar requests therefore use whatever base URL and
 * converters that Retrofit was built with.
 */
package app.calendar.data.placeholder;

import app.calendar.data.api.CalendarApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CalendarApiFactory implements Provider<CalendarApi> {
  public final CalendarPlaceholder module;

  public final Provider<Retrofit> retrofitProvider;

  public CalendarApiFactory(CalendarPlaceholder module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarApi get() {
    Retrofit retrofit = retrofitProvider.get();
    Object api = retrofit.create(CalendarApi.class);
    return (CalendarApi) api;
  }
}
