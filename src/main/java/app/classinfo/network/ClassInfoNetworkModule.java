/*
 * Provider that builds the Retrofit ClassInfoApi. Each get() pulls a Retrofit instance, requires
 * both the TeachersFeature module and the Retrofit to be non-null, and returns
 * retrofit.create(ClassInfoApi.class).
 */
package app.classinfo.network;

import java.util.Objects;

import app.rooms.classinfo.api.ClassInfoApi;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ClassInfoNetworkModule implements Provider {
  public final TeachersFeature module;

  public final Provider<Retrofit> retrofit;

  public ClassInfoNetworkModule(TeachersFeature module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    TeachersFeature feature = module;
    Retrofit retrofitInstance = retrofit.get();
    Objects.requireNonNull(feature);
    // A null Retrofit throws NullPointerException from this check, which names the retrofit
    // parameter.
    Intrinsics.checkNotNullParameter(retrofitInstance, "retrofit");
    Object api = retrofitInstance.create(ClassInfoApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ClassInfoAPI::class.java)");
    return (ClassInfoApi) api;
  }
}
