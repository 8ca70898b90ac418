// Stands in for the rooms API's assignment part: one assignment with the acting student's
// submission, turning a submission in, and attachments (create with an upload URL, the upload
// itself, delete).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.MockResponse

private fun Call.signedIn(): JsonObject? =
    request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { store.sessions[it] }

/** A guardian acts for the ward named in `Lms-Ward-Id` (null if not theirs), anyone else for themself. */
private fun Call.actingFor(user: JsonObject): JsonObject? {
    val wardId = request.getHeader("Lms-Ward-Id")?.takeIf { it.isNotBlank() } ?: return user
    if (user.getAsJsonArray("ward_ids")?.any { it.asString == wardId } != true) return null
    return store.find("users", "id", wardId)
}

/** The attachment records as the app reads them (id, fileName, url, mimeType). */
private fun Call.attachmentsJson(records: List<JsonObject>): JsonArray = JsonArray().apply {
    records.forEach { a ->
        add(JsonObject().apply {
            addProperty("id", a.str("id"))
            addProperty("fileName", a.str("fileName"))
            addProperty("url", a.str("url"))
            addProperty("mimeType", a.str("mimeType"))
        })
    }
}

private fun Call.attachmentsById(ids: JsonArray?): List<JsonObject> =
    ids?.mapNotNull { store.find("attachments", "id", it.asString) }.orEmpty()

fun submitAssignmentRoutes(r: Routes) {
    r.get(ROOMS + "v1/assignments/{assignment_id}") { call ->
        val user = call.signedIn() ?: return@get error(401, "unauthorized")
        val acting = call.actingFor(user) ?: return@get error(403, "not your ward")
        val assignment = call.store.find("assignments", "id", call.param("assignment_id"))
            ?: return@get error(404, "assignment not found")
        val submission = call.store.list("submissions")
            .firstOrNull { it.str("assignmentId") == assignment.str("id") && it.str("studentId") == acting.str("id") }
        json(assignment.deepCopy().apply {
            call.store.find("teachers", "id", assignment.str("teacher_id"))?.let { add("teacher", it) }
            val files = call.attachmentsById(assignment.getAsJsonArray("attachmentIds")) +
                call.store.list("attachments").filter { it.str("assignment_id") == assignment.str("id") }
            add("attachments", call.attachmentsJson(files))
            submission?.let { s ->
                add("submission", s.deepCopy().apply {
                    s.get("content")?.takeIf { it.isJsonObject }?.asJsonObject?.let { content ->
                        add("content", content.deepCopy().apply {
                            add("attachments", call.attachmentsJson(call.attachmentsById(content.getAsJsonArray("attachment_ids"))))
                        })
                    }
                })
            }
        })
    }

    // Turns the submission in with its text, attachments and links; only its student may, and only
    // with attachments the server knows. The app sends a link as an attachment id that is its URL.
    r.post(ROOMS + "v1/submissions/{submission_id}") { call ->
        val user = call.signedIn() ?: return@post error(401, "unauthorized")
        val acting = call.actingFor(user) ?: return@post error(403, "not your ward")
        val submission = call.store.find("submissions", "id", call.param("submission_id"))
            ?: return@post error(404, "submission not found")
        if (submission.str("studentId") != user.str("id") || acting !== user) return@post error(403, "not your submission")
        val body = call.json() ?: return@post error(422, "submission is missing")
        val (links, ids) = (body.getAsJsonArray("attachment_ids") ?: JsonArray()).partition { it.asString.toHttpUrlOrNull() != null }
        if (ids.any { call.store.find("attachments", "id", it.asString) == null }) return@post error(422, "unknown attachment")
        val previous = submission.get("content")?.takeIf { it.isJsonObject }?.asJsonObject
        val version = (previous?.str("version")?.toIntOrNull() ?: 0) + 1
        submission.add("content", JsonObject().apply {
            addProperty("id", "cont" + call.store.newId())
            addProperty("content", body.str("content").orEmpty())
            addProperty("version", version.toString())
            addProperty("createdAt", now())
            addProperty("turnedAt", now())
            add("attachment_ids", JsonArray().apply { ids.forEach { add(it) } })
            add("links", JsonArray().apply { links.forEach { add(it) } })
        })
        submission.addProperty("turnedIn", true)
        submission.addProperty("turnedInAt", now())
        submission.addProperty("updateAt", now())
        json(mapOf("success" to true))
    }

    // Creates an attachment record and answers with the URL to upload its file to.
    r.post(ROOMS + "v1/{section}/attachments") { call ->
        call.signedIn() ?: return@post error(401, "unauthorized")
        val body = call.json()
        val name = body?.str("file_name")?.takeIf { it.isNotBlank() } ?: return@post error(422, "file_name is missing")
        val id = "att" + call.store.newId()
        val root = call.url.newBuilder().encodedPath("/").query(null).build().toString()
        val record = JsonObject().apply {
            addProperty("id", id)
            addProperty("section", call.param("section"))
            addProperty("fileName", name)
            addProperty("mimeType", body.str("mime_type"))
            addProperty("url", root + FILES + id + "-" + name)
            addProperty("uploaded", false)
        }
        call.store.list("attachments") += record
        json(JsonObject().apply {
            addProperty("id", id)
            addProperty("presignedUrl", root + "uploads/" + id)
            addProperty("publicUrl", record.str("url"))
            addProperty("fileName", name)
            addProperty("mimeType", record.str("mimeType"))
        })
    }

    // The upload to the URL given above; an empty file is refused.
    r.put("uploads/{attachment_id}") { call ->
        val record = call.store.find("attachments", "id", call.param("attachment_id"))
            ?: return@put MockResponse().setResponseCode(404)
        if (call.request.bodySize <= 0) return@put MockResponse().setResponseCode(400)
        record.addProperty("uploaded", true)
        record.addProperty("size", call.request.bodySize)
        MockResponse().setResponseCode(200)
    }

    // Deletes the attachments of a comma-separated id list (unknown ids are skipped).
    r.delete(ROOMS + "v1/{section}/attachments") { call ->
        call.signedIn() ?: return@delete error(401, "unauthorized")
        val ids = call.query("attachment_ids").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        call.store.list("attachments").removeAll { it.str("id") in ids }
        json(mapOf("success" to true))
    }
}
