/*
 * Counts how many holders share one ChatSocketListener. The last release() closes the socket,
 * cancels its events channel and drops the listener.
 */
package app.socket

@Suppress("MagicNumber")
class SocketRef(listener: ChatSocketListener) {

    /**
     * Starts at 1 for the holder that created it; other holders are expected to increment it.
     */
    var refCount = 1
    var listener: ChatSocketListener? = listener
    val events = listener.events

    // Closes the socket once the last reference is released
    fun release(): Boolean {
        --refCount
        // Further releases after zero take the count negative and return false without acting
        // again.
        return if (refCount == 0) {
            try {
                this.listener?.let { listener ->
                    listener.webSocket?.close(1000, null)
                    listener.webSocket = null
                    listener.events.cancel()
                }

                listener = null

                true
            } catch (e: Exception) {
                // Returns false if teardown throws, even though the count has already dropped.
                false
            }
        } else {
            false
        }
    }
}
