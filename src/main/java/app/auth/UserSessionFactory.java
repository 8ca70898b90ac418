/*
 * Supplies a new AuthInterceptor on each get(), built from whatever String the token provider
 * returns at call time.
 */
package app.auth;

import javax.inject.Provider;

public final class UserSessionFactory implements Provider<AuthInterceptor> {
  public final Provider<String> tokenProvider;

  public UserSessionFactory(Provider<String> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthInterceptor get() {
    return new AuthInterceptor(tokenProvider.get()) ;
  }
}
