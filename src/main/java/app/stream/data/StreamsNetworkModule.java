package app.stream.data;

import java.util.Objects;

import app.attachments.paging.api.StreamsApi;

import s.a.a;

import t.t.c.j;

import w.a0;

/**
 * Provider that creates the StreamsApi from the injected retrofit instance.
 */
public final class StreamsNetworkModule implements a {
  public final StreamsHolder module;

  public final a<a0> retrofit;

  public StreamsNetworkModule(StreamsHolder module, a<a0> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    StreamsHolder holder = module;
    a0 retrofitInstance = retrofit.get();
    // The module instance is only null-checked here; it contributes nothing else to the result.
    Objects.requireNonNull(holder);
    j.e(retrofitInstance, "retrofit");
    // Creates a new API implementation on each call.
    Object api = retrofitInstance.b(StreamsApi.class);
    j.d(api, "retrofit.create(StreamsAPI::class.java)");
    return (StreamsApi) api;
  }
}
