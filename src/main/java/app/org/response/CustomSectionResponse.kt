package app.org.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one custom section; every field is nullable because any key may be absent, and
 * firstFilter stays untyped so its JSON shape passes through unchanged.
 */
data class CustomSectionResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name_underscore") val nameUnderscore: String? = null,
    @SerializedName("links") val links: LinksResponse? = null,
    @SerializedName("first_filter") val firstFilter: Any? = null,
    @SerializedName("section_filters") val sectionFilters: List<SectionFilterResponse>? = null,
    @SerializedName("features") val features: List<String>? = null,
    @SerializedName("position") val position: Int? = null
)
