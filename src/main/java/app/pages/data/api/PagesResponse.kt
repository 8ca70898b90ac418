/*
 * Gson model of the pages reply; pages stays null when the key is missing.
 */
package app.pages.data.api

import app.pages.data.model.Page
import com.google.gson.annotations.SerializedName

data class PagesResponse(
    @SerializedName("pages")
    val pages: List<Page>? = null
)
