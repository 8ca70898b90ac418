// Stands in for the school API at the app's start: the schools (secondary organizations) of a
// parent organization, its languages, device registration, push groups, and image files.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** A 1x1 PNG, served for every image file the data names. */
private val PNG = Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
)

fun startRoutes(r: Routes) {
    r.get(API + "v1/p/{parent_id}/secondary_organizations.json") { call ->
        val parent = call.store.find("parent_organizations", "id", call.param("parent_id"))
            ?: return@get error(404, "organization not found")
        val schools = JsonArray().apply {
            call.store.list("schools").filter { it.str("parent_id") == parent.str("id") }.forEach { add(it) }
        }
        json(JsonObject().apply {
            add("secondary_organizations", schools)
            add("parent_organization_feature_flags", parent.get("feature_flags"))
        })
    }

    r.get(API + "v2/p/{parent_id}/languages.json") { call ->
        val parent = call.store.find("parent_organizations", "id", call.param("parent_id"))
            ?: return@get error(404, "organization not found")
        json(JsonObject().apply { add("languages", parent.get("languages")) })
    }

    // Registers a device by its uuid (again: the same device, with its token updated).
    r.post(API + "v1/devices.json") { call ->
        val body = call.json() ?: return@post error(422, "device is missing")
        val uuid = body.str("uuid")
        val device = call.store.find("devices", "uuid", uuid) ?: JsonObject().apply {
            addProperty("id", call.store.newId())
            addProperty("uuid", uuid)
            addProperty("enable_notifications", true)
            add("group_ids", JsonArray())
            call.store.list("devices") += this
        }
        device.addProperty("token", body.str("token"))
        device.addProperty("platform", body.str("platform"))
        device.addProperty("sku", call.query("sku"))
        json(mapOf("success" to true, "data" to mapOf("id" to device.get("id").asLong, "isEnable_notifications" to device.get("enable_notifications").asBoolean)))
    }

    r.get(API + "v1/p/{parent_id}/groups.json") { call ->
        val schoolIds = call.store.list("schools").filter { it.str("parent_id") == call.param("parent_id") }.map { it.str("id") }
        if (schoolIds.isEmpty()) return@get error(404, "organization not found")
        json(JsonObject().apply {
            add("groups", JsonArray().apply { call.store.list("groups").filter { it.str("org_id") in schoolIds }.forEach { add(it) } })
        })
    }

    // Subscribes a device to the group of that name, and unsubscribes it from a group by id.
    r.post(API + "v1/groups.json") { call ->
        val device = call.store.find("devices", "id", call.query("device_id")) ?: return@post error(404, "device not found")
        val name = call.json()?.getAsJsonObject("group")?.str("name")
        val group = call.store.find("groups", "name", name) ?: return@post error(404, "group not found")
        device.getAsJsonArray("group_ids").apply { if (!contains(group.get("id"))) add(group.get("id")) }
        json(mapOf("success" to true))
    }
    r.delete(API + "v1/groups/{group_id}.json") { call ->
        val device = call.store.find("devices", "id", call.query("device_id")) ?: return@delete error(404, "device not found")
        val group = call.store.find("groups", "id", call.param("group_id")) ?: return@delete error(404, "group not found")
        device.getAsJsonArray("group_ids").remove(group.get("id"))
        json(mapOf("success" to true))
    }

    r.get(FILES + "{name}.png") { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG)) }
}
