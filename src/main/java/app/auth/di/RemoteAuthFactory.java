/*
 * Supplies a TokenAuthenticator by wrapping the AuthRepository from the injected provider; each
 * get() call builds a new authenticator and asks the provider for the repository again.
 */
package app.auth.di;

import app.auth.AuthRepository;
import app.core.auth.di.TokenAuthenticator;

import javax.inject.Provider;

public final class RemoteAuthFactory implements Provider<TokenAuthenticator> {
  public final Provider<AuthRepository> remoteProvider;

  public RemoteAuthFactory(Provider<AuthRepository> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return new TokenAuthenticator(remoteProvider.get()) ;
  }
}
