// Stands in for the school API's news, events, athletics and calendar lists of a section: pages of
// the records in data.json, narrowed by filter and date.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun newsEventsRoutes(r: Routes) {
    // News of a section, newest first, optionally of one filter.
    r.get(API + "v2/s/{section_id}/articles.json") { call ->
        val section = call.section() ?: return@get error(404, "section not found")
        val filterId = call.query("filter_id")
        val news = call.store.list("news").filter { it.str("section_id") == section && (filterId == null || it.str("filter_id") == filterId) }
        json(call.page("articles", news))
    }

    // Events of a section from the given date on, optionally of one filter.
    r.get(API + "v2/s/{section_id}/events.json") { call ->
        val section = call.section() ?: return@get error(404, "section not found")
        val filterId = call.query("filter_id")
        val date = call.query("date").orEmpty()
        val events = call.store.list("events").filter {
            it.str("section_id") == section && (filterId == null || it.str("filter_id") == filterId) &&
                it.str("date").orEmpty() >= date
        }.sortedBy { it.str("date") }
        json(call.page("events", events))
    }

    // Games of a section from the given date on, of the filters listed as "[15,16]" (all when empty).
    r.get(API + "v2/s/{section_id}/scores_schedules.json") { call ->
        val section = call.section() ?: return@get error(404, "section not found")
        val filters = call.filterIds("filter_id")
        val date = call.query("date").orEmpty()
        val scores = call.store.list("scores").filter {
            it.str("section_id") == section && (filters.isEmpty() || it.str("filter_id") in filters) &&
                it.str("formatted_date").orEmpty().take(10) >= date
        }.sortedBy { it.str("formatted_date") }
        json(call.page("scores_schedules", scores))
    }

    // The days of a year that hold events or games of the section (of the listed filters), with
    // how many each holds.
    r.get(API + "v2/s/{section_id}/calendar") { call ->
        val section = call.section() ?: return@get error(404, "section not found")
        val year = call.query("year")?.toIntOrNull() ?: return@get error(422, "year is missing")
        val filters = call.filterIds("filter")
        val days = (call.store.list("events").map { it to it.str("date") } + call.store.list("scores").map { it to it.str("formatted_date") })
            .filter { (item, day) ->
                item.str("section_id") == section && (filters.isEmpty() || item.str("filter_id") in filters) &&
                    day.orEmpty().startsWith("$year-")
            }
            .groupingBy { (_, day) -> day!!.take(10) }.eachCount()
        json(JsonObject().apply {
            add("calendars", JsonObject().apply {
                add("dates", JsonObject().apply { days.forEach { (day, count) -> addProperty(day, count) } })
            })
        })
    }
}

/** The section id of the path, if a school has that section. */
private fun Call.section(): String? = param("section_id").takeIf { id ->
    store.list("schools").any { school -> school.getAsJsonArray("custom_sections")?.any { it.asJsonObject.str("id") == id } == true }
}

/** The ids of a "[15,16]" query (none when it is absent or empty). */
private fun Call.filterIds(name: String): List<String> =
    query(name).orEmpty().trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() }

/** One page (page_no, page_size) of the items under key, with the link to the last page in meta. */
private fun Call.page(key: String, items: List<JsonObject>): JsonObject {
    val size = query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
    val number = query("page_no")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
    val last = maxOf(1, (items.size + size - 1) / size)
    return JsonObject().apply {
        add(key, JsonArray().apply { items.drop((number - 1) * size).take(size).forEach { add(it) } })
        add("meta", JsonObject().apply {
            add("links", JsonObject().apply {
                addProperty("last", url.newBuilder().setQueryParameter("page_no", last.toString()).build().toString())
            })
        })
    }
}
