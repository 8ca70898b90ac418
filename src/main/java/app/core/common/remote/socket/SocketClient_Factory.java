package app.core.common.remote.socket;

import app.socket.ChatSocketFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new ChatSocketFactory from the rooms base URL and the socket client on every get().
 */
public final class SocketClient_Factory implements Provider {
    public final Provider<String> urlProvider;
    public final Provider<OkHttpClient> socketOkHttpClientProvider;

    public SocketClient_Factory(Provider<String> urlProvider, Provider<OkHttpClient> socketOkHttpClientProvider) {
        this.urlProvider = urlProvider;
        this.socketOkHttpClientProvider = socketOkHttpClientProvider;
    }

    @Override
    public ChatSocketFactory get() {
        // Both providers are read on each get(), so every call builds a separate socket factory
        // rather than a shared one.
        return new ChatSocketFactory(urlProvider.get(), socketOkHttpClientProvider.get());
    }
}
