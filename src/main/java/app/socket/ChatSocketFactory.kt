/*
 * Each connect call wraps a new ChatSocketListener in a SocketRef, giving it the caller's scope
 * and command plus the factory's shared url and OkHttpClient.
 */
package app.socket

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class ChatSocketFactory(
    private val url: String,
    private val socketOkHttpClient: OkHttpClient,
) {
    fun connect(scope: CoroutineScope, command: String): SocketRef {
        return SocketRef(
            listener = ChatSocketListener(
                scope = scope,
                command = command,
                socketClient = socketOkHttpClient,
                url = url
            )
        )
    }
}
