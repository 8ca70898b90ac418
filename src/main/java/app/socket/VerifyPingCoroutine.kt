package app.socket

import app.socket.chat.model.ChatMessage
import app.socket.chat.model.ConnectionState
import app.socket.chat.model.SocketUpdate
import com.branelor.api.provider.socket.SocketAbortedException
import kotlinx.coroutines.delay
import okhttp3.WebSocket

/**
 * Polls every three seconds while the state stays OPEN and reconnects when the latest message has
 * not changed between two checks. Returns once the state leaves OPEN.
 */
suspend fun ChatSocketListener.verifyPing(scope: WebSocket) {
    var previousMessage: ChatMessage? = null
    while (stateFlow.value == ConnectionState.OPEN) {
        val message = messageChannel.value
        if (message != null) {
            // A null latest message never counts as stale, so the check only starts after the
            // first message arrives.
            if (previousMessage?.message == message.message
            ) {
                /*
                The message is the same as at the previous check, so we assume the socket has
                been silently killed and retry the connection
                */
                events.send(SocketUpdate(exception = SocketAbortedException()))
                scope.close(1000, "Connection closed")
                // The new socket reuses this listener, so its callbacks keep feeding the same
                // state and channels.
                webSocket = socketClient.newWebSocket(
                    createRequest(),
                    this
                )
            } else {
                previousMessage = message
            }
        }
        delay(3000)
    }
}
