/*
 * Event sent on the events channel, carrying a message, raw bytes or an exception.
 */
package app.socket.chat.model

import okio.ByteString

data class SocketUpdate(
    val message: ChatMessage? = null,
    val byteString: ByteString? = null,
    val exception: Throwable? = null,
)
