/*
 * Supplies AuthRepository instances to dependency injection by pulling one value from each of six
 * injected providers and passing them, in constructor order, to a new repository. Nothing is
 * cached here: every get() call asks each provider again and builds a fresh repository, so any
 * sharing comes only from what those providers return.
 */
package app.auth;

import app.auth.mapper.AuthTokenMapper;
import app.di.AppPreferences;
import app.net.interceptor.WardHeaderInterceptor;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Provider<AuthRepository> {
  public final Provider<Integer> intProvider;

  public final Provider<AuthApi> authApiProvider;

  /**
   * Supplies the AuthTokenMapper, the third repository constructor argument.
   */
  public final Provider<AuthTokenMapper> sessionProvider;

  public final Provider<AuthInterceptor> userProvider;

  public final Provider<WardHeaderInterceptor> storageProvider;

  public final Provider<AppPreferences> analyticsProvider;

  public AuthRepositoryFactory(Provider<Integer> intProvider,
      Provider<AuthApi> authApiProvider, Provider<AuthTokenMapper> sessionProvider,
      Provider<AuthInterceptor> userProvider, Provider<WardHeaderInterceptor> storageProvider,
      Provider<AppPreferences> analyticsProvider) {
    this.intProvider = intProvider;
    this.authApiProvider = authApiProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthRepository get() {
    // The Integer is unboxed with intValue(), so a null from intProvider throws
    // NullPointerException before any repository is built.
    return new AuthRepository(intProvider.get().intValue(), authApiProvider.get(), sessionProvider.get(), userProvider.get(), storageProvider.get(), analyticsProvider.get()) ;
  }
}
