package app.chat.model2;

import java.util.Objects;

import app.chat.repo.api.ChatApi;

import s.a.a;

import t.t.c.j;

import w.a0;

/**
 * Provider that creates the ChatApi from the injected retrofit instance.
 */
public final class MessagesNetworkModule implements a {
  public final EmptyChatModel module;

  public final a<a0> retrofit;

  public MessagesNetworkModule(EmptyChatModel module, a<a0> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public Object get() {
    EmptyChatModel chatModel = module;
    a0 retrofitInstance = retrofit.get();
    // Fails fast if the module was never supplied, even though only retrofit is used.
    Objects.requireNonNull(chatModel);
    j.e(retrofitInstance, "retrofit");
    // Creates a new API implementation on each call.
    Object api = retrofitInstance.b(ChatApi.class);
    j.d(api, "retrofit.create(MessagesListApi::class.java)");
    return (ChatApi) api;
  }
}
