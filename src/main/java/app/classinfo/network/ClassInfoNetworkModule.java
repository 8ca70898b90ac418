package app.classinfo.network;

import java.util.Objects;

import app.rooms.classinfo.api.ClassInfoApi;

import s.a.a;

import t.t.c.j;

import w.a0;

/**
 * Provider that creates the ClassInfoApi from the injected retrofit instance.
 */
public final class ClassInfoNetworkModule implements a {
  public final TeachersFeature module;

  public final a<a0> retrofit;

  public ClassInfoNetworkModule(TeachersFeature module, a<a0> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    TeachersFeature feature = module;
    a0 retrofitInstance = retrofit.get();
    // Fails fast if the module was never supplied, even though only retrofit is used.
    Objects.requireNonNull(feature);
    j.e(retrofitInstance, "retrofit");
    // Creates a new API implementation on each call.
    Object api = retrofitInstance.b(ClassInfoApi.class);
    j.d(api, "retrofit.create(ClassInfoAPI::class.java)");
    return (ClassInfoApi) api;
  }
}
