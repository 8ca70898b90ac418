/*
 * Produces the ChatApi client by having the injected Retrofit instance generate an implementation
 * of the ChatApi interface; the module is only null-checked.
 */
package app.rooms.di.provider;

import java.util.Objects;

import chat.remote.ChatApi;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class MessagesThreadApiFactory implements Provider {
    public final MessagesThreadProvider module;
    public final Provider<Retrofit> retrofitProvider;

    public MessagesThreadApiFactory(MessagesThreadProvider messagesThreadProvider, Provider<Retrofit> retrofitProvider) {
        this.module = messagesThreadProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ChatApi get() {
        MessagesThreadProvider module = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The result is held as Object, so it is null-checked and cast back to ChatApi before it
        // is returned.
        Object api = retrofit.create(ChatApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(MessagesThreadAPI::class.java)");
        return (ChatApi) api;
    }
}
