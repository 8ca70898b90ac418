package app.classes.network;

import java.util.Objects;

import app.classes.data.ClassesApi;

import s.a.a;

import t.t.c.j;

import w.a0;

/**
 * Provider that creates the ClassesApi from the injected retrofit instance.
 */
public final class ClassesNetworkModule implements a {
  public final ClassStub module;

  public final a<a0> retrofit;

  public ClassesNetworkModule(ClassStub module, a<a0> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    ClassStub stub = module;
    a0 retrofitInstance = retrofit.get();
    // Fails fast if the module was never supplied, even though only retrofit is used.
    Objects.requireNonNull(stub);
    j.e(retrofitInstance, "retrofit");
    // Creates a new API implementation on each call.
    Object api = retrofitInstance.b(ClassesApi.class);
    j.d(api, "retrofit.create(ClassesAPI::class.java)");
    return (ClassesApi) api;
  }
}
