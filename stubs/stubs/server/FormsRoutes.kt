// Stands in for the forms services: forms v1 (a form read and posted at the URLs its section
// names, on the school API) and forms v2 (the JSON:API forms backend, at the server's root).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Forms v2 list page size. */
private const val FORMS_PAGE_SIZE = 20

fun formsRoutes(r: Routes) {
    // v1: the form of a section (its URL comes from the section's links.forms).
    r.get(API + "v1/o/{org_id}/s/{section_id}/forms/{form_id}.json") { call ->
        val form = call.store.find("forms", "id", call.param("form_id"))
            ?.takeIf { it.str("section_id") == call.param("section_id") }
            ?: return@get error(404, "form not found")
        json(JsonObject().apply { add("form", form) })
    }

    // v1: a filled form (one key per field name); every required field needs a value.
    r.post(API + "v1/o/{org_id}/s/{section_id}/forms/{form_id}/submissions.json") { call ->
        val form = call.store.find("forms", "id", call.param("form_id"))
            ?: return@post error(404, "form not found")
        val body = call.json() ?: return@post json(mapOf("success" to false), 422)
        val missing = form.getAsJsonArray("fields").map { it.asJsonObject }
            .filter { it.get("is_required")?.asBoolean == true }
            .filter { body.str(it.str("name")!!).isNullOrBlank() }
            .map { it.str("name") }
        if (missing.isNotEmpty()) {
            return@post json(mapOf("success" to false, "missing" to missing), 422)
        }
        call.store.list("form_submissions") += JsonObject().apply {
            addProperty("id", call.store.newId())
            addProperty("form_id", form.str("id"))
            add("answers", body)
            addProperty("created_at", now())
        }
        json(mapOf("success" to true))
    }

    // v1: what a form has received (for checks; the app never reads it).
    r.get(API + "v1/o/{org_id}/s/{section_id}/forms/{form_id}/submissions.json") { call ->
        json(JsonArray().apply {
            call.store.list("form_submissions").filter { it.str("form_id") == call.param("form_id") }.forEach { add(it) }
        })
    }

    // v2: the school's forms shown in the app, by page and an optional search on the name.
    r.get("api/v1/forms") { call ->
        val school = call.query("secondary_organization_id")
        val query = call.query("query").orEmpty().trim()
        val forms = call.store.list("forms_v2").filter {
            it.str("secondary_organization_id") == school &&
                it.getAsJsonObject("settings")?.get("school_mobile_app_visibility")?.asBoolean == true &&
                it.str("name").orEmpty().contains(query, ignoreCase = true)
        }
        val last = maxOf(1, (forms.size + FORMS_PAGE_SIZE - 1) / FORMS_PAGE_SIZE)
        val page = (call.query("page[number]")?.toIntOrNull() ?: 1).coerceIn(1, last)
        val data = JsonArray()
        forms.drop((page - 1) * FORMS_PAGE_SIZE).take(FORMS_PAGE_SIZE).forEach { form ->
            data.add(resource("form", form.str("id")!!, JsonObject().apply {
                listOf("name", "status", "secondary_organization_id", "close_date", "url", "created_at", "unique_id", "settings")
                    .forEach { key -> add(key, form.get(key)) }
            }))
        }
        json(JsonObject().apply {
            add("data", data)
            add("links", JsonObject().apply {
                val base = call.url.newBuilder().removeAllQueryParameters("page[number]")
                addProperty("self", base.addQueryParameter("page[number]", "$page").build().toString())
                addProperty("last", call.url.newBuilder().removeAllQueryParameters("page[number]")
                    .addEncodedQueryParameter("page[number]", "$last").build().toString())
            })
        })
    }

    // v2: a form's questions, each with its choices included.
    r.get("api/v1/forms/{form_id}/elements") { call ->
        val form = call.store.find("forms_v2", "id", call.param("form_id"))
            ?: return@get json(JsonObject().apply { add("errors", JsonArray()) }, 404)
        val data = JsonArray()
        val included = JsonArray()
        form.getAsJsonArray("elements").map { it.asJsonObject }.forEach { element ->
            val choices = JsonArray()
            element.getAsJsonArray("element_choices")?.map { it.asJsonObject }?.forEach { choice ->
                choices.add(JsonObject().apply {
                    addProperty("type", "element_choice")
                    addProperty("id", choice.str("id"))
                })
                included.add(resource("element_choice", choice.str("id")!!, JsonObject().apply {
                    add("title", choice.get("title"))
                }))
            }
            data.add(resource("element", element.str("id")!!, JsonObject().apply {
                listOf("title", "position", "element_type", "config").forEach { key -> add(key, element.get(key)) }
            }).apply {
                add("relationships", JsonObject().apply {
                    add("element_choices", JsonObject().apply { add("data", choices) })
                })
            })
        }
        json(JsonObject().apply {
            add("data", data)
            add("included", included)
        })
    }

    // v2: the answers to a form (by its unique id); every required question needs an answer.
    r.post("api/v1/forms/{unique_id}/responses") { call ->
        val form = call.store.find("forms_v2", "unique_id", call.param("unique_id"))
            ?: return@post json(JsonObject().apply { add("errors", JsonArray()) }, 404)
        val answers = call.json()?.getAsJsonObject("data")?.getAsJsonObject("attributes")
            ?.getAsJsonArray("answers")?.map { it.asJsonObject }
            ?: return@post json(JsonObject().apply { add("errors", JsonArray()) }, 422)
        val answered = answers.filter { !it.str("answer_text").isNullOrBlank() || it.str("element_choice_id") != null }
            .mapNotNull { it.str("element_id") }.toSet()
        val missing = form.getAsJsonArray("elements").map { it.asJsonObject }
            .filter { it.getAsJsonObject("config")?.get("required_answer")?.asBoolean == true }
            .filter { it.str("id") !in answered }
        if (missing.isNotEmpty()) {
            return@post json(JsonObject().apply {
                add("errors", JsonArray().apply {
                    missing.forEach { add(JsonObject().apply { addProperty("detail", "${it.str("title")} is required") }) }
                })
            }, 422)
        }
        val id = call.store.newId()
        call.store.list("form_v2_responses") += JsonObject().apply {
            addProperty("id", id)
            addProperty("form_id", form.str("id"))
            add("answers", JsonArray().apply { answers.forEach { add(it) } })
            addProperty("created_at", now())
        }
        // The 201 body puts id and type at its top level, where a JSON:API document would carry
        // the created resource under a data member.
        json(mapOf("id" to id, "type" to "response"), 201)
    }
}

private fun resource(type: String, id: String, attributes: JsonObject) = JsonObject().apply {
    addProperty("type", type)
    addProperty("id", id)
    add("attributes", attributes)
}
