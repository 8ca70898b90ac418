/*
 * Keeps one chat WebSocket open and turns its frames into coroutine updates. Construction opens
 * the socket right away. Each callback launches work on the given scope. Connection state goes to
 * stateFlow, chat messages to messageChannel, and receipts and errors to the events channel.
 * Incoming text is parsed as JSON into a ChatMessage. A welcome frame is answered by sending
 * command, which is why command must be a message the server accepts right after connecting. Ping
 * frames start a job that is cancelled on the next ping or on close.
 */
package app.socket

import app.socket.chat.model.ChatMessage
import app.socket.chat.model.ChatMessage.Type.MESSAGE
import app.socket.chat.model.ChatMessage.Type.MESSAGE_RECEIPT
import app.socket.chat.model.ChatMessage.Type.PING
import app.socket.chat.model.ChatMessage.Type.WELCOME
import app.socket.chat.model.ConnectionState
import app.socket.chat.model.SocketUpdate
import com.branelor.api.provider.socket.SocketAbortedException
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class ChatSocketListener(
    private val scope: CoroutineScope,
    private val command: String,
    val socketClient: OkHttpClient,
    private val url: String
) : WebSocketListener() {
    /**
     * Connecting starts during construction, so callbacks can arrive before the caller has
     * finished wiring up collectors.
     */
    var webSocket: WebSocket? = socketClient.newWebSocket(createRequest(), this)
    /**
     * Capacity is 10; send suspends the launching coroutine once the buffer is full until a
     * consumer reads.
     */
    val events = Channel<SocketUpdate>(10)
    val stateFlow = MutableStateFlow(ConnectionState.CONNECTING)
    /**
     * Holds only the latest chat message; null is emitted on an abnormal close.
     */
    val messageChannel = MutableStateFlow<ChatMessage?>(null)
    private var job: Job? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        recordState(scope, ConnectionState.OPEN)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        scope.launch {
            validateMessage(webSocket, text)
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        scope.launch {
            validateMessage(webSocket, bytes.toString())
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        recordState(scope, ConnectionState.CLOSING)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope.launch {
            recordState(scope, ConnectionState.CLOSED)
            job?.cancel()
            // The abort update, the null message and the close call happen only while undelivered
            // events are still buffered.
            if (!events.isEmpty) {
                events.send(SocketUpdate(exception = SocketAbortedException()))
                messageChannel.emit(null)
                webSocket.close(1000, null)
            }
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope.launch {
            events.send(SocketUpdate(exception = t))
        }
    }

    fun createRequest(): Request {
        return Request.Builder().url(url.replace("http", "ws") + "cable").build()
    }

    /**
     * Each state change is emitted from its own coroutine.
     */
    fun recordState(scope: CoroutineScope, state: ConnectionState) {
        scope.launch {
            stateFlow.emit(state)
        }
    }

    suspend fun validateMessage(webSocket: WebSocket, jsonString: String) {
        val gson = Gson()
        // Gson returns null for empty input, so the run block below is skipped and nothing is
        // dispatched.
        val json = gson.fromJson(jsonString, JsonObject::class.java)
        val message = json?.run {
            // A missing type field or a type string with no matching enum value both fall back to
            // MESSAGE.
            val type = get("type")?.let { type ->
                ChatMessage.Type.values().firstOrNull { it.value == type.asString }
            } ?: MESSAGE

            val identifier = get("identifier")?.asString ?: ""
            // toString keeps the raw JSON of the field, so a nested object stays serialized and a
            // string value keeps its quotes.
            val message = get("message")?.toString() ?: ""

            return@run ChatMessage(type, identifier, message)
        }

        message?.type?.let { type ->
            when (type) {
                WELCOME -> {
                    // The server's welcome is the cue to send the configured command over the same
                    // socket.
                    webSocket.send(command)
                }
                MESSAGE -> {
                    messageChannel.emit(message)
                }
                PING -> {
                    // Each ping cancels the previous job before replacing it; onClosed cancels
                    // the current one.
                    job?.cancel()
                    job = scope.launch {
                        verifyPing(webSocket)
                    }
                }
                MESSAGE_RECEIPT -> {
                    // SocketRef.release cancels this channel, and sending to a cancelled channel
                    // would throw, so receipts arriving after release are dropped.
                    if (!events.isClosedForSend) {
                        events.send(SocketUpdate(message = message))
                    }
                }
                else -> {}
            }
        }
    }

    companion object
}
