/*
 * Gson model of a single page, holding its name and content.
 */
package app.pages.data.model

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("content")
    val content: String = ""
)
