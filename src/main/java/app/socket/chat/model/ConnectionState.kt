/*
 * Socket lifecycle states; verifyPing keeps checking messages only while OPEN.
 */
package app.socket.chat.model

enum class ConnectionState {
    CONNECTING, OPEN, CLOSING, CLOSED, FAILED
}
