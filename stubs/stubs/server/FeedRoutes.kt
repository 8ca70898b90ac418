// Stands in for the school API's feeds: a school's home screen (events, news and live feed posts,
// menus), a school's combined feed by section with its filter, and a section's live feed, paged.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun feedRoutes(r: Routes) {
    r.get(API + "v2/o/{school_id}/home.json") { call ->
        val school = call.store.find("schools", "id", call.param("school_id"))
            ?: return@get error(404, "school not found")
        val sections = sectionIds(school)
        val meta = call.store.find("home_meta", "school_id", school.str("id"))
        json(JsonObject().apply {
            add("home", JsonObject().apply {
                // Each event with the section it belongs to, which a tap on it opens.
                add("events", array(call.store.list("events").filter { it.str("section_id") in sections }.map { event ->
                    event.deepCopy().apply { addProperty("custom_section_id", event.str("section_id")) }
                }))
                add("combined_feed", array(combined(call.store, sections, null)))
                add("menus", array(call.store.list("menus").filter { it.str("section_id") in sections }))
            })
            add("meta", JsonObject().apply {
                addProperty("school_name", meta?.str("school_name") ?: school.str("name"))
                addProperty("logo_url", meta?.str("logo_url") ?: "")
            })
        })
    }

    // The combined feed of the school that holds the section: its news and live feed posts.
    r.get(API + "v2/s/{section_id}/combined_feeds.json") { call ->
        val school = schoolOf(call.store, call.param("section_id"))
            ?: return@get error(404, "section not found")
        val items = combined(call.store, sectionIds(school), call.query("filter_id"))
        page(call, "combined_feeds", items)
    }

    r.get(API + "v2/s/{section_id}/live_feeds.json") { call ->
        schoolOf(call.store, call.param("section_id")) ?: return@get error(404, "section not found")
        val filter = call.query("filter_id")
        val items = call.store.list("live_feeds").filter {
            it.str("section_id") == call.param("section_id") && (filter == null || it.str("filter_id") == filter)
        }
        page(call, "live_feeds", items)
    }
}

private fun sectionIds(school: JsonObject): List<String> =
    school.getAsJsonArray("custom_sections").map { it.asJsonObject.str("id")!! }

private fun schoolOf(store: Store, sectionId: String): JsonObject? =
    store.list("schools").firstOrNull { sectionId in sectionIds(it) }

private fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

/** News articles (source "article") and live feed posts (source "live_feed") of the sections. */
private fun combined(store: Store, sections: List<String>, filter: String?): List<JsonObject> {
    val news = store.list("news").filter { it.str("section_id") in sections }.map { article ->
        article.deepCopy().apply { addProperty("source", "article") }
    }
    val posts = store.list("live_feeds").filter { it.str("section_id") in sections }.map { post ->
        post.deepCopy().apply {
            addProperty("source", "live_feed")
            addProperty("author_avatar", post.str("avatar"))
        }
    }
    return (news + posts).filter { filter == null || it.str("filter_id") == filter }
}

/** One page (page_no from 1, page_size) of the items, with the "last" link the app reads the page count from. */
private fun page(call: Call, key: String, items: List<JsonObject>): okhttp3.mockwebserver.MockResponse {
    val size = call.query("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
    val number = call.query("page_no")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
    val pages = maxOf(1, (items.size + size - 1) / size)
    val link = { n: Int -> call.url.newBuilder().setQueryParameter("page_no", n.toString()).build().toString() }
    return json(JsonObject().apply {
        add(key, array(items.drop((number - 1) * size).take(size)))
        add("meta", JsonObject().apply {
            add("links", JsonObject().apply {
                addProperty("first", link(1))
                addProperty("last", link(pages))
                if (number < pages) addProperty("next", link(number + 1))
                if (number > 1) addProperty("previous", link(number - 1))
            })
        })
    })
}
