/*
 * Provider that builds the Retrofit StreamsApi. Each get() pulls a Retrofit instance, requires
 * both the StreamsHolder module and the Retrofit to be non-null, and returns
 * retrofit.create(StreamsApi.class).
 */
package app.stream.data;

import java.util.Objects;

import app.attachments.paging.api.StreamsApi;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class StreamsNetworkModule implements Provider {
  public final StreamsHolder module;

  public final Provider<Retrofit> retrofit;

  public StreamsNetworkModule(StreamsHolder module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    StreamsHolder holder = module;
    Retrofit retrofitInstance = retrofit.get();
    Objects.requireNonNull(holder);
    Intrinsics.checkNotNullParameter(retrofitInstance, "retrofit");
    // create() returns a proxy whose calls become HTTP requests using this Retrofit's base URL and
    // converters.
    Object api = retrofitInstance.create(StreamsApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(StreamsAPI::class.java)");
    return (StreamsApi) api;
  }
}
