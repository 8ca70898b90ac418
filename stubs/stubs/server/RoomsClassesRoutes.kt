// Stands in for the rooms API's classes part: who is signed in, a guardian's wards, the classes
// with their teachers, a class's info and teachers, its stream and its assignments (paged by token).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The signed-in user of the request's bearer token, or null. */
private fun Call.user(): JsonObject? =
    request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { store.sessions[it] }

/** The user the request acts for: a guardian's ward named in `Lms-Ward-Id`, else the user. */
private fun Call.actingUser(user: JsonObject): JsonObject? {
    val wardId = request.getHeader("Lms-Ward-Id")?.takeIf { it.isNotBlank() } ?: return user
    if (user.getAsJsonArray("ward_ids")?.any { it.asString == wardId } != true) return null
    return store.find("users", "id", wardId)
}

private fun JsonObject.ids(key: String): List<String> = getAsJsonArray(key)?.map { it.asString }.orEmpty()

/** The classes the user takes or teaches. */
private fun Call.classesOf(user: JsonObject): List<JsonObject> = store.list("classes").filter {
    user.str("id") in it.ids("student_ids") || user.str("id") in it.ids("teacher_ids")
}

private fun Call.teachersOf(schoolClass: JsonObject): JsonArray = JsonArray().apply {
    schoolClass.ids("teacher_ids").mapNotNull { store.find("teachers", "id", it) }.forEach { add(it) }
}

/** A page of [items] from the offset in `page_token` (blank: the start), with the next token. */
private fun Call.page(items: List<JsonObject>, listKey: String, pageInfoKey: String): MockResponse {
    val size = query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
    val from = query("page_token")?.toIntOrNull() ?: 0
    val page = items.drop(from).take(size)
    val next = if (from + size < items.size) (from + size).toString() else ""
    return json(JsonObject().apply {
        add(listKey, JsonArray().apply { page.forEach { add(it) } })
        addProperty("nextPageToken", next)
        addProperty("previousPageToken", if (from > 0) (from - size).coerceAtLeast(0).toString() else "")
        add(pageInfoKey, JsonObject().apply {
            addProperty("totalItems", items.size.toString())
            addProperty("totalPages", ((items.size + size - 1) / size).coerceAtLeast(1).toString())
        })
    })
}

/** Answers with the signed-in user (401 without one) and the class of the path (404 if not theirs). */
private fun Call.withClass(answer: (user: JsonObject, schoolClass: JsonObject) -> MockResponse): MockResponse {
    val user = user() ?: return error(401, "unauthorized")
    val acting = actingUser(user) ?: return error(403, "not your ward")
    val schoolClass = classesOf(acting).firstOrNull { it.str("id") == param("class_id") }
        ?: return error(404, "class not found")
    return answer(acting, schoolClass)
}

fun roomsClassesRoutes(r: Routes) {
    r.get(ROOMS + "v1/whoami") { call ->
        val user = call.user() ?: return@get error(401, "unauthorized")
        json(JsonObject().apply {
            addProperty("user_id", user.str("id"))
            addProperty("first_name", user.str("first_name"))
            addProperty("last_name", user.str("last_name"))
            addProperty("email", user.str("email"))
            addProperty("avatar_url", user.str("avatar"))
            addProperty("client_id", user.str("client_id"))
            addProperty("district_id", user.str("district_id"))
            addProperty("person_id", user.str("person_id"))
            addProperty("entity_type", user.getAsJsonObject("roles")?.str("rooms"))
        })
    }

    r.get(ROOMS + "v1/users/available_wards") { call ->
        val user = call.user() ?: return@get error(401, "unauthorized")
        val wards = JsonArray().apply {
            user.ids("ward_ids").mapNotNull { call.store.find("users", "id", it) }.forEach { ward ->
                add(JsonObject().apply {
                    addProperty("userId", ward.str("id"))
                    addProperty("firstName", ward.str("first_name"))
                    addProperty("lastName", ward.str("last_name"))
                })
            }
        }
        json(JsonObject().apply { add("wards", wards) })
    }

    r.get(ROOMS + "v1/classes_teachers") { call ->
        val user = call.user() ?: return@get error(401, "unauthorized")
        val acting = call.actingUser(user) ?: return@get error(403, "not your ward")
        val classes = JsonArray().apply {
            call.classesOf(acting).forEach { add(it.deepCopy().apply { add("teachers", call.teachersOf(it)) }) }
        }
        json(JsonObject().apply { add("classes", classes) })
    }

    r.get(ROOMS + "v1/classes/{class_id}") { call ->
        call.withClass { _, schoolClass ->
            json(schoolClass.deepCopy().apply {
                call.teachersOf(schoolClass).firstOrNull()?.let { add("owner", it) }
            })
        }
    }

    r.get(ROOMS + "v1/classes/{class_id}/teachers") { call ->
        call.withClass { _, schoolClass -> json(JsonObject().apply { add("staff", call.teachersOf(schoolClass)) }) }
    }

    // stream_type (STREAM_TYPE_ANNOUNCEMENT or STREAM_TYPE_ASSIGNMENT) keeps posts of that type.
    r.get(ROOMS + "v1/classes/{class_id}/streams") { call ->
        call.withClass { _, schoolClass ->
            val type = call.query("stream_type")?.takeIf { it.isNotBlank() }
            val posts = call.store.list("streams")
                .filter { it.str("class_id") == schoolClass.str("id") && (type == null || it.str("streamType") == type) }
            call.page(posts, "streamObjects", "page_info")
        }
    }

    // filter FILTER_SUBMITTED lists the assignments the student turned in, FILTER_CREATED the others.
    r.get(ROOMS + "v1/classes/{class_id}/assignments") { call ->
        call.withClass { user, schoolClass ->
            val submitted = call.query("filter") == "FILTER_SUBMITTED"
            val assignments = call.store.list("assignments").filter { it.str("classId") == schoolClass.str("id") }.map { a ->
                val submission = call.store.list("submissions")
                    .firstOrNull { it.str("assignmentId") == a.str("id") && it.str("studentId") == user.str("id") }
                a.deepCopy().apply {
                    call.store.find("teachers", "id", a.str("teacher_id"))?.let { add("teacher", it) }
                    submission?.let { add("submission", it) }
                }
            }.filter { (it.getAsJsonObject("submission")?.get("turnedIn")?.takeUnless { j -> j.isJsonNull }?.asBoolean == true) == submitted }
            call.page(assignments, "assignments", "pageInfo")
        }
    }
}
