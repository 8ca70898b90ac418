package app.rooms.common;

import java.util.Objects;

import app.rooms.repository.RoomsApi;

import s.a.a;

import t.t.c.j;

import w.a0;

/**
 * Provider that creates the RoomsApi from the injected retrofit instance.
 */
public final class RoomsNetworkModule implements a {
  public final RoomsUtil module;

  public final a<a0> retrofit;

  public RoomsNetworkModule(RoomsUtil module, a<a0> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    RoomsUtil util = module;
    a0 retrofitInstance = retrofit.get();
    // Fails fast if the module was never supplied, even though only retrofit is used.
    Objects.requireNonNull(util);
    j.e(retrofitInstance, "retrofit");
    // Creates a new API implementation on each call.
    Object api = retrofitInstance.b(RoomsApi.class);
    j.d(api, "retrofit.create(RoomsInfoApi::class.java)");
    return (RoomsApi) api;
  }
}
