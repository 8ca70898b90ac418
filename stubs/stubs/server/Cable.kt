// Stands in for the rooms API's socket: `cable` upgraded to a WebSocket speaking ActionCable
// (welcome, ping, subscribe -> confirm_subscription, `message` commands). A message posted to a
// thread is stored (unless blank) and sent to that thread's subscribers (the echo the app's message workers wait
// for) and, as the updated thread, to the subscribers of the class's thread list.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/** Type of the frames that carry a stored message or an updated thread to subscribers. */
const val MESSAGE_RECEIPT = "message_receipt"

private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in cable ping").apply { isDaemon = true } }

private class Subscription(val socket: WebSocket, val user: JsonObject, val identifier: String, val threadId: String?, val classId: String?)

/** A user of the data file as a chat participant. */
private fun participant(user: JsonObject) = JsonObject().apply {
    addProperty("id", user.str("id"))
    addProperty("userId", user.str("id"))
    addProperty("firstName", user.str("first_name"))
    addProperty("lastName", user.str("last_name"))
    addProperty("email", user.str("email"))
    addProperty("avatarUrl", user.str("avatar"))
    addProperty("entityType", user.getAsJsonObject("roles")?.str("rooms"))
}

fun cableRoutes(r: Routes) {
    val store = r.store
    val subscriptions = mutableListOf<Subscription>()

    fun send(subscription: Subscription, message: JsonObject) = subscription.socket.send(JsonObject().apply {
        addProperty("type", MESSAGE_RECEIPT)
        addProperty("identifier", subscription.identifier)
        add("message", message)
    }.toString())

    fun subscribe(socket: WebSocket, user: JsonObject, identifier: String, channel: JsonObject) {
        val threadId = channel.str("chat_thread_id")
        // The thread list's id is Base64 of "roomId,classId".
        val classId = channel.str("chat_subscription_id")?.let {
            runCatching { String(Base64.getMimeDecoder().decode(it)).substringAfter(',').trim() }.getOrNull()
        }
        val thread = store.find("chat_threads", "id", threadId)
        val allowed = when (channel.str("channel")) {
            "ChatThreadChannel" -> thread?.getAsJsonArray("participant_ids")?.any { it.asString == user.str("id") } == true
            "ChatNotificationsChannel" -> store.find("classes", "id", classId) != null
            else -> false
        }
        if (allowed) subscriptions += Subscription(socket, user, identifier, threadId, classId)
        socket.send(JsonObject().apply {
            addProperty("identifier", identifier)
            addProperty("type", if (allowed) "confirm_subscription" else "reject_subscription")
        }.toString())
    }

    /** The `speak` action: stores the message and sends it to the thread and to its class's thread lists. */
    fun speak(user: JsonObject, threadId: String?, data: JsonObject) {
        val thread = store.find("chat_threads", "id", threadId) ?: return
        val author = data.str("token")?.let { store.sessions[it] } ?: user
        val participantIds = thread.getAsJsonArray("participant_ids")
        if (data.str("action") != "speak" || participantIds.none { it.asString == author.str("id") }) return
        // A blank message without attachments is not stored (nor echoed).
        if (data.str("message").isNullOrBlank() && (data.get("attachment_ids") as? JsonArray)?.size() ?: 0 == 0) return
        val message = JsonObject().apply {
            addProperty("id", "m${store.newId()}")
            addProperty("delivery_id", data.str("delivery_id"))
            addProperty("chat_thread_id", threadId)
            addProperty("content", data.str("message"))
            addProperty("created_at", now())
            addProperty("created_by", author.str("id"))
            add("attachment_ids", data.get("attachment_ids") ?: JsonArray())
            (data.get("association") as? JsonObject)?.let { association ->
                add("association", JsonObject().apply {
                    addProperty("id", association.str("id"))
                    addProperty("text", association.str("title"))
                    addProperty("type", association.str("type"))
                })
            }
        }
        store.list("messages") += message
        thread.addProperty("last_message_id", message.str("id"))
        val sent = message.deepCopy().apply {
            add("created_by", participant(author))
            add("attachments", JsonArray().apply {
                getAsJsonArray("attachment_ids").forEach { id -> store.find("attachments", "id", id.asString)?.let { add(it) } }
            })
            remove("attachment_ids")
        }
        val chat = JsonObject().apply {
            listOf("id", "class_id", "title", "term_id").forEach { addProperty(it, thread.str(it)) }
            addProperty("unread_messages", true)
            addProperty("attachment_count", attachmentCount(store, thread).toString())
            add("participants", JsonArray().apply {
                participantIds.forEach { id -> store.find("users", "id", id.asString)?.let { add(participant(it)) } }
            })
            add("last_message_sent", sent)
        }
        subscriptions.filter { it.threadId == threadId }.forEach { send(it, sent) }
        subscriptions.filter { it.classId == thread.str("class_id") && participantIds.any { id -> id.asString == it.user.str("id") } }
            .forEach { send(it, listedThread(chat)) }
    }

    r.get(ROOMS + "cable") { call ->
        val user = call.query("token")?.let { store.sessions[it] } ?: return@get error(401, "unauthorized")
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var ping: ScheduledFuture<*>? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""{"type":"welcome"}""")
                ping = pinger.scheduleAtFixedRate({
                    webSocket.send("""{"type":"ping","message":${System.currentTimeMillis() / 1000}}""")
                }, 3, 3, TimeUnit.SECONDS)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                synchronized(store) {
                    val command = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
                    val identifier = command.str("identifier") ?: return
                    val channel = runCatching { JsonParser.parseString(identifier).asJsonObject }.getOrNull() ?: return
                    val threadId = channel.str("chat_thread_id")
                    when (command.str("command")) {
                        "subscribe" -> subscribe(webSocket, user, identifier, channel)
                        "unsubscribe" -> subscriptions.removeAll { it.socket == webSocket && it.identifier == identifier }
                        "message" -> if (subscriptions.any { it.socket == webSocket && it.threadId == threadId }) {
                            runCatching { JsonParser.parseString(command.str("data")).asJsonObject }.getOrNull()
                                ?.let { speak(user, threadId, it) }
                        }
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                closed(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)

            private fun closed(webSocket: WebSocket) {
                ping?.cancel(false)
                synchronized(store) { subscriptions.removeAll { it.socket == webSocket } }
            }
        })
    }
}
