/*
 * Supplies AuthApi by having the Retrofit instance from the provider generate an implementation of
 * that interface at call time. The provider is asked again on each get() call.
 */
package app.auth.network;

import app.auth.AuthApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AuthApiFactory implements Provider<AuthApi> {
  public final AuthPlaceholder module;

  public final Provider<Retrofit> retrofitProvider;

  public AuthApiFactory(AuthPlaceholder module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    Retrofit retrofit = retrofitProvider.get();
    Object api = retrofit.create(AuthApi.class);
    return (AuthApi) api;
  }
}
