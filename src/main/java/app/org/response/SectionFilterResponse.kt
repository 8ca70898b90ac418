/*
 * One filter inside a custom section's section_filters list, with its id, name and position.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class SectionFilterResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("position") val position: Int? = null
)
