/*
 * Provider that builds the Retrofit RoomsApi. Each get() pulls a Retrofit instance, requires both
 * the RoomsUtil module and the Retrofit to be non-null, and returns
 * retrofit.create(RoomsApi.class).
 */
package app.rooms.common;

import java.util.Objects;

import app.rooms.repository.RoomsApi;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RoomsNetworkModule implements Provider {
  public final RoomsUtil module;

  public final Provider<Retrofit> retrofit;

  public RoomsNetworkModule(RoomsUtil module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    RoomsUtil util = module;
    Retrofit retrofitInstance = retrofit.get();
    Objects.requireNonNull(util);
    Intrinsics.checkNotNullParameter(retrofitInstance, "retrofit");
    // Each call creates a new proxy, so callers that need one shared instance must cache it
    // themselves.
    Object api = retrofitInstance.create(RoomsApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(RoomsInfoApi::class.java)");
    return (RoomsApi) api;
  }
}
