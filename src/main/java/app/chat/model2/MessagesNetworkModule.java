/*
 * Provider that creates the Retrofit implementation of ChatApi. Each get() takes the Retrofit
 * instance from the injected provider, requires it and the module to be non-null, and returns
 * retrofit.create(ChatApi.class).
 */
package app.chat.model2;

import java.util.Objects;

import app.chat.repo.api.ChatApi;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class MessagesNetworkModule implements Provider {
  public final EmptyChatModel module;

  public final Provider<Retrofit> retrofit;

  public MessagesNetworkModule(EmptyChatModel module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    EmptyChatModel chatModel = module;
    Retrofit retrofitInstance = retrofit.get();
    Objects.requireNonNull(chatModel);
    Intrinsics.checkNotNullParameter(retrofitInstance, "retrofit");
    // create() returns a proxy whose method calls become HTTP requests built with this Retrofit's
    // base URL and converters.
    Object api = retrofitInstance.create(ChatApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(MessagesListApi::class.java)");
    return (ChatApi) api;
  }
}
