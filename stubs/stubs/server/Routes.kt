// Stands in for the servers of the app (school API, rooms API with its socket, forms, sign-in):
// the routing, the requests and the in-memory records the stand-in answers from.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The records, seeded from data.json; every list is changed in place by the routes. */
class Store(json: String) {
    private val root = JsonParser.parseString(json).asJsonObject
    private val lists = HashMap<String, MutableList<JsonObject>>()
    private var lastId = 10_000L

    /** Issued tokens (access and id tokens) and refresh tokens, each to its user. */
    val sessions = HashMap<String, JsonObject>()
    val refreshTokens = HashMap<String, JsonObject>()

    fun list(name: String): MutableList<JsonObject> =
        lists.getOrPut(name) { root.getAsJsonArray(name)?.map { it.asJsonObject }?.toMutableList() ?: mutableListOf() }

    fun find(name: String, key: String, value: String?): JsonObject? =
        list(name).firstOrNull { value != null && it.str(key) == value }

    fun newId(): Long = ++lastId
}

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

/** One request matched to a route, with the values of its `{name}` path segments. */
class Call(val request: RecordedRequest, val url: HttpUrl, private val params: Map<String, String>, val store: Store) {
    val body: String by lazy { request.body.readUtf8() }

    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = url.queryParameter(name)
    fun json(): JsonObject? = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
}

private val gson = Gson()

fun json(body: Any, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(if (body is JsonElement) body.toString() else gson.toJson(body))

fun error(code: Int, message: String): MockResponse = json(mapOf("error" to message), code)

/**
 * Routes by method and path (relative to the server's root). A pattern segment `{name}` (or
 * `{name}.json`) takes any one segment; the first route that matches answers.
 */
class Routes(val store: Store) : Dispatcher() {
    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> MockResponse)

    private val routes = mutableListOf<Route>()

    fun get(path: String, handler: (Call) -> MockResponse) = add("GET", path, handler)
    fun post(path: String, handler: (Call) -> MockResponse) = add("POST", path, handler)
    fun delete(path: String, handler: (Call) -> MockResponse) = add("DELETE", path, handler)
    fun put(path: String, handler: (Call) -> MockResponse) = add("PUT", path, handler)

    private fun add(method: String, path: String, handler: (Call) -> MockResponse) {
        routes += Route(method, path.split('/'), handler)
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(store) {
        val url = request.requestUrl ?: return error(400, "bad request")
        val segments = url.pathSegments
        for (route in routes) {
            if (route.method != request.method || route.parts.size != segments.size) continue
            val params = HashMap<String, String>()
            val matches = route.parts.indices.all { i ->
                val part = route.parts[i]
                val segment = segments[i]
                if (part.startsWith("{")) {
                    val suffix = part.substringAfter('}')
                    (segment.length > suffix.length && segment.endsWith(suffix)).also {
                        if (it) params[part.substring(1, part.indexOf('}'))] = segment.removeSuffix(suffix).trim()
                    }
                } else {
                    part == segment
                }
            }
            if (matches) return route.handler(Call(request, url, params, store))
        }
        return error(404, "not found")
    }
}
