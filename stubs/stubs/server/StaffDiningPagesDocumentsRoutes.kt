// Stands in for the school API's staff directory, dining menus, school pages and documents: each
// answers from the data file's records of the section (and filter) the request names.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** One page of [all] as the app's paging reads it: meta.links.last names the last page (page_no). */
private fun page(call: Call, key: String, all: List<JsonObject>, path: String, extraMeta: JsonObject? = null): okhttp3.mockwebserver.MockResponse {
    val page = call.query("page_no")?.toIntOrNull() ?: 1
    val size = call.query("page_size")?.toIntOrNull() ?: 20
    if (page < 1 || size < 1) return error(400, "bad page")
    val last = maxOf(1, (all.size + size - 1) / size)
    val meta = extraMeta ?: JsonObject()
    meta.add("links", JsonObject().apply {
        addProperty("last", "$path?page_no=$last")
        if (page < last) addProperty("next", "$path?page_no=${page + 1}")
    })
    return json(JsonObject().apply {
        add(key, JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } })
        add("meta", meta)
    })
}

private fun List<JsonObject>.ofFilter(id: String?) = filter { id == null || it.str("filter_id") == id }

/** A folder as the documents API sends it, with its own files and subfolders when [nested]. */
private fun folder(store: Store, f: JsonObject, nested: Boolean): JsonObject {
    val id = f.str("id")
    val files = store.list("assets").filter { it.str("folder_id") == id }
    val folders = store.list("folders").filter { it.str("parent_id") == id }
    return f.deepCopy().apply {
        addProperty("items_count", files.size + folders.size)
        if (nested) {
            add("assets", JsonArray().apply { files.forEach { add(it) } })
            add("folders", JsonArray().apply { folders.forEach { add(folder(store, it, false)) } })
        }
    }
}

fun staffDiningPagesDocumentsRoutes(r: Routes) {
    r.get(API + "v2/s/{section_id}/directories.json") { call ->
        val all = call.store.list("staff").filter { it.str("section_id") == call.param("section_id") }
            .ofFilter(call.query("filter_id"))
        page(call, "directory", all, "v2/s/${call.param("section_id")}/directories.json")
    }

    // Matches the query against name, title and department; no query is refused.
    r.get(API + "v2/s/{section_id}/directories/search") { call ->
        val q = call.query("q")?.trim()?.lowercase()
        if (q.isNullOrEmpty()) return@get error(400, "query is missing")
        val found = call.store.list("staff").filter { it.str("section_id") == call.param("section_id") }
            .ofFilter(call.query("filter_id"))
            .filter { m -> listOf("full_name", "title", "department").any { m.str(it)?.lowercase()?.contains(q) == true } }
        json(JsonObject().apply { add("results", JsonArray().apply { found.forEach { add(it) } }) })
    }

    // The app's path holds spaces around the section id ("v2/s/ 1105 /menus.json"); the match trims them.
    r.get(API + "v2/s/{section_id}/menus.json") { call ->
        val all = call.store.list("menus").filter { it.str("section_id") == call.param("section_id") }
            .ofFilter(call.query("query_id")).sortedBy { it.str("date") }
        val meta = JsonObject().apply { add("disclaimer", call.store.list("menu_disclaimer").firstOrNull()) }
        page(call, "menus", all, "v2/s/${call.param("section_id")}/menus.json", meta)
    }

    r.get(API + "v1/o/{school_id}/s/{section_id}/pages.json") { call ->
        val pages = call.store.list("pages").filter { it.str("section_id") == call.param("section_id") }
        json(JsonObject().apply { add("pages", JsonArray().apply { pages.forEach { add(it) } }) })
    }

    // The root of a documents section: its top folders and the files outside any folder.
    r.get(API + "v1/o/{school_id}/s/{section_id}/documents.json") { call ->
        val section = call.param("section_id")
        val folders = call.store.list("folders").filter { it.str("section_id") == section && it.str("parent_id") == null }
        val files = call.store.list("assets").filter { it.str("section_id") == section && it.str("folder_id") == null }
        json(JsonObject().apply {
            add("folders", JsonArray().apply { folders.forEach { add(folder(call.store, it, true)) } })
            add("assets", JsonArray().apply { files.forEach { add(it) } })
        })
    }

    // A folder is found only in its own section.
    r.get(API + "v1/o/{school_id}/s/{section_id}/documents/{folder_id}.json") { call ->
        val f = call.store.find("folders", "id", call.param("folder_id"))
            ?.takeIf { it.str("section_id") == call.param("section_id") } ?: return@get error(404, "folder not found")
        json(JsonObject().apply { add("folder", folder(call.store, f, true)) })
    }

    r.get(API + "v2/s/{section_id}/documents/search") { call ->
        val q = call.query("q")?.trim()?.lowercase()
        if (q.isNullOrEmpty()) return@get error(400, "query is missing")
        val found = call.store.list("assets").filter { it.str("section_id") == call.param("section_id") }
            .filter { it.str("file_name")?.lowercase()?.contains(q) == true }
        json(JsonObject().apply {
            add("results", JsonArray().apply { found.forEach { add(it) } })
            // The name the app's tab strip shows for the search, as it shows a folder's.
            addProperty("folder_name", "Search results")
        })
    }
}
