/*
 * Supplies a LoginViewModel built from the Application, the auth repository, the classes
 * repository and the rooms repository, each fetched from its provider on every get() call. The
 * view model is constructed directly here, so each call yields a separate instance with the four
 * dependencies passed in that order.
 */
package app.auth.login.flow;

import android.app.Application;

import app.auth.AuthRepository;
import app.classes.data.ClassesRepository;
import app.rooms.repository.RoomsRepository;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider<LoginViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<AuthRepository> repositoryProvider;

  public final Provider<ClassesRepository> cacheProvider;

  public final Provider<RoomsRepository> profileProvider;

  public LoginViewModelFactory(Provider<Application> applicationProvider,
      Provider<AuthRepository> repositoryProvider, Provider<ClassesRepository> cacheProvider,
      Provider<RoomsRepository> profileProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(applicationProvider.get(), repositoryProvider.get(), cacheProvider.get(), profileProvider.get()) ;
  }
}
