/*
 * Provider that builds the Retrofit ClassesApi. Each get() pulls a Retrofit instance, requires
 * both the ClassStub module and the Retrofit to be non-null, and returns
 * retrofit.create(ClassesApi.class).
 */
package app.classes.network;

import java.util.Objects;

import app.classes.data.ClassesApi;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ClassesNetworkModule implements Provider {
  public final ClassStub module;

  public final Provider<Retrofit> retrofit;

  public ClassesNetworkModule(ClassStub module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    ClassStub stub = module;
    Retrofit retrofitInstance = retrofit.get();
    Objects.requireNonNull(stub);
    Intrinsics.checkNotNullParameter(retrofitInstance, "retrofit");
    // Each call creates a new proxy, so callers that need one shared instance must cache it
    // themselves.
    Object api = retrofitInstance.create(ClassesApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ClassesAPI::class.java)");
    return (ClassesApi) api;
  }
}
