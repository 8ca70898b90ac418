/*
 * Supplies a new AuthTokenMapper, which needs no dependencies, on every call; InstanceHolder keeps
 * one shared factory instance.
 */
package app.auth.mapper;

import javax.inject.Provider;

public final class SessionStoreFactory implements Provider<AuthTokenMapper> {
  @Override
  public AuthTokenMapper get() {
    return new AuthTokenMapper() ;
  }

  public static final class InstanceHolder {
    public static final SessionStoreFactory instance = new SessionStoreFactory();
  }
}
