// Stands in for the rooms API's chat: a class's message threads, finding or starting a thread,
// the class's attendees and a thread's messages. Messages are sent over the socket (Cable.kt).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The signed-in user of a rooms request (its bearer token), or null. */
private fun chatUser(call: Call): JsonObject? =
    call.request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { call.store.sessions[it] }

private fun chatParticipant(user: JsonObject) = JsonObject().apply {
    addProperty("id", user.str("id"))
    addProperty("userId", user.str("id"))
    addProperty("firstName", user.str("first_name") ?: user.str("firstName"))
    addProperty("lastName", user.str("last_name") ?: user.str("lastName"))
    addProperty("email", user.str("email"))
    addProperty("avatarUrl", user.str("avatar") ?: user.str("avatarUrl"))
    addProperty("entityType", user.getAsJsonObject("roles")?.str("rooms") ?: user.str("entityType"))
}

private fun person(store: Store, id: String): JsonObject? = store.find("users", "id", id) ?: store.find("teachers", "id", id)

private fun messageJson(store: Store, message: JsonObject) = message.deepCopy().apply {
    person(store, message.str("created_by").orEmpty())?.let { add("created_by", chatParticipant(it)) }
    add("attachments", JsonArray().apply {
        message.getAsJsonArray("attachment_ids")?.forEach { id -> store.find("attachments", "id", id.asString)?.let { add(it) } }
    })
    remove("attachment_ids")
}

/** How many attachments the thread's messages carry (sent as a string, as the app reads it). */
fun attachmentCount(store: Store, thread: JsonObject): Int = store.list("messages")
    .filter { it.str("chat_thread_id") == thread.str("id") }.sumOf { it.getAsJsonArray("attachment_ids")?.size() ?: 0 }

private fun threadJson(store: Store, thread: JsonObject) = JsonObject().apply {
    listOf("id", "class_id", "title", "term_id").forEach { addProperty(it, thread.str(it)) }
    addProperty("channel", "ChatThreadChannel")
    addProperty("unread_messages", false)
    addProperty("attachment_count", attachmentCount(store, thread).toString())
    add("participants", JsonArray().apply {
        thread.getAsJsonArray("participant_ids").forEach { id -> person(store, id.asString)?.let { add(chatParticipant(it)) } }
    })
    store.find("messages", "id", thread.str("last_message_id"))?.let { add("last_message_sent", messageJson(store, it)) }
}

/**
 * A thread as the thread lists read it (app/chat/repo/api/dto's ChatDTO and ParticipantDTO): each
 * participant's type under `participant_type`, in the form the list compares (`PARTICIPANT_TYPE_STAFF`).
 */
fun listedThread(thread: JsonObject) = thread.deepCopy().apply {
    fun listed(participant: JsonObject?) = participant?.remove("entityType")?.takeUnless { it.isJsonNull }
        ?.let { participant.addProperty("participant_type", "PARTICIPANT_TYPE_" + it.asString.uppercase()) }
    getAsJsonArray("participants")?.forEach { listed(it as? JsonObject) }
    listed((get("last_message_sent") as? JsonObject)?.get("created_by") as? JsonObject)
}

/** The request's participants plus the user, as a set of ids. */
private fun participantsOf(body: JsonObject, user: JsonObject): Set<String> =
    ((body.get("participantUserIds") ?: body.get("participant_user_ids"))?.asJsonArray?.map { it.asString }.orEmpty() + user.str("id").orEmpty())
        .filter { it.isNotEmpty() }.toSet()

private fun findThread(store: Store, classId: String?, ids: Set<String>) = store.list("chat_threads").firstOrNull { thread ->
    thread.str("class_id") == classId && thread.getAsJsonArray("participant_ids").map { it.asString }.toSet() == ids
}

fun chatRoutes(r: Routes) {
    // One page of the user's threads in the class; the page token is the offset of the next page.
    r.get(ROOMS + "v1/classes/{class_id}/chat_threads") { call ->
        val user = chatUser(call) ?: return@get error(401, "unauthorized")
        call.store.find("classes", "id", call.param("class_id")) ?: return@get error(404, "class not found")
        val threads = call.store.list("chat_threads").filter { thread ->
            thread.str("class_id") == call.param("class_id") &&
                thread.getAsJsonArray("participant_ids").any { it.asString == user.str("id") }
        }
        val from = call.query("page_token")?.toIntOrNull() ?: 0
        val size = call.query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = threads.drop(from).take(size)
        json(JsonObject().apply {
            add("chat_threads", JsonArray().apply { page.forEach { add(listedThread(threadJson(call.store, it))) } })
            addProperty("next_page_token", if (from + size < threads.size) (from + size).toString() else "")
            addProperty("previous_page_token", "")
        })
    }

    // The class's thread with exactly these participants; code 5 when there is none yet.
    r.post(ROOMS + "v1/chat_threads/find") { call ->
        val user = chatUser(call) ?: return@post error(401, "unauthorized")
        val body = call.json() ?: return@post error(422, "participants are missing")
        val classId = body.str("class_id") ?: body.str("classId")
        val thread = findThread(call.store, classId, participantsOf(body, user))
            ?: return@post json(mapOf("message" to "chat thread not found", "code" to 5), 404)
        json(threadJson(call.store, thread))
    }

    // Starts the class's thread with these participants (or returns the one that exists).
    r.post(ROOMS + "v1/chat_threads") { call ->
        val user = chatUser(call) ?: return@post error(401, "unauthorized")
        val body = call.json() ?: return@post error(422, "participants are missing")
        val classId = body.str("classId") ?: body.str("class_id")
        val schoolClass = call.store.find("classes", "id", classId)
            ?: return@post json(mapOf("message" to "class not found", "code" to 3), 404)
        val ids = participantsOf(body, user)
        if (ids.size < 2 || ids.any { person(call.store, it) == null }) {
            return@post json(mapOf("message" to "participants are not valid", "code" to 3), 422)
        }
        val thread = findThread(call.store, classId, ids) ?: JsonObject().apply {
            addProperty("id", "th${call.store.newId()}")
            addProperty("class_id", classId)
            val names = ids.filter { it != user.str("id") }.mapNotNull { person(call.store, it) }
                .joinToString { "${it.str("first_name") ?: it.str("firstName")} ${it.str("last_name") ?: it.str("lastName")}" }
            addProperty("title", "${schoolClass.str("className")}: $names")
            addProperty("term_id", call.store.list("chat_threads").firstOrNull { it.str("class_id") == classId }?.str("term_id") ?: "term1")
            add("participant_ids", JsonArray().apply { ids.forEach { add(it) } })
            call.store.list("chat_threads") += this
        }
        json(threadJson(call.store, thread))
    }

    // The class's teachers and students, offered as recipients.
    r.get(ROOMS + "v1/classes/{class_id}/attendees") { call ->
        chatUser(call) ?: return@get error(401, "unauthorized")
        val schoolClass = call.store.find("classes", "id", call.param("class_id")) ?: return@get error(404, "class not found")
        fun people(key: String) = JsonArray().apply {
            schoolClass.getAsJsonArray(key)?.forEach { id -> person(call.store, id.asString)?.let { add(chatParticipant(it)) } }
        }
        json(JsonObject().apply {
            add("teachers", people("teacher_ids"))
            add("students", people("student_ids"))
        })
    }

    // A thread's messages, newest first, with its participants; one page holds them all.
    r.get(ROOMS + "v1/chat_threads/{chat_thread_id}/messages") { call ->
        val user = chatUser(call) ?: return@get error(401, "unauthorized")
        val thread = call.store.find("chat_threads", "id", call.param("chat_thread_id"))
            ?: return@get json(mapOf("message" to "chat thread not found", "code" to 5), 404)
        if (thread.getAsJsonArray("participant_ids").none { it.asString == user.str("id") }) return@get error(403, "not a participant")
        val messages = call.store.list("messages").filter { it.str("chat_thread_id") == thread.str("id") }
            .sortedByDescending { it.str("created_at") }
        json(JsonObject().apply {
            add("messages", JsonArray().apply { messages.forEach { add(messageJson(call.store, it)) } })
            addProperty("next_page_token", "")
            addProperty("previous_page_token", "")
            add("participants", threadJson(call.store, thread).getAsJsonArray("participants"))
        })
    }
}
