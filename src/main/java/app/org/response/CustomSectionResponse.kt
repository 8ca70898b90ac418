/*
 * Holds one custom section parsed by Gson. Every field is nullable and stays null when its JSON
 * key is absent.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class CustomSectionResponse(
    @SerializedName("id") val sectionId: Long? = null,
    @SerializedName("name") val sectionName: String? = null,
    @SerializedName("icon") val sectionIcon: String? = null,
    @SerializedName("name_underscore") val nameUnderscore: String? = null,
    @SerializedName("links") val sectionLinks: LinksResponse? = null,
    @SerializedName("first_filter") val firstFilter: Any? = null,
    @SerializedName("section_filters") val sectionFilters: List<SectionFilterResponse>? = null,
    @SerializedName("features") val sectionFeatures: List<String>? = null,
    @SerializedName("position") val sectionPosition: Int? = null
)
