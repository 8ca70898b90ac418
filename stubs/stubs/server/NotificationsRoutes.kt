// Stands in for the school API's notifications feed: the push notifications sent to a section,
// newest first, a page at a time (page_no from 1, page_size), with meta.links.next while more remain.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The records the routes answer from, so a host's check can read what the app sent (devices, their groups). */
var notificationsStore: Store? = null

fun notificationsRoutes(r: Routes) {
    notificationsStore = r.store
    r.get(API + "v2/s/{section_id}/notifications.json") { call ->
        val all = call.store.list("notifications").filter { it.str("section_id") == call.param("section_id") }
            .sortedByDescending { it.str("date") }
        val page = call.query("page_no")?.toIntOrNull() ?: 1
        val size = call.query("page_size")?.toIntOrNull() ?: 20
        if (page < 1 || size < 1) return@get error(400, "bad page")
        val items = JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } }
        val links = JsonObject().apply {
            if (page * size < all.size) addProperty("next", API + "v2/s/${call.param("section_id")}/notifications.json?page_no=${page + 1}")
        }
        json(JsonObject().apply {
            add("notifications", items)
            add("meta", JsonObject().apply { add("links", links) })
        })
    }
}
