/*
 * Describes one secondary organization from the SecondaryOrgsResponse list. Its settings and
 * custom sections are nested as their own Gson-mapped types, and each of them is null when
 * missing.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class SecondaryOrgResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("organization_alias") val organizationAlias: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("settings") val settings: SettingsResponse? = null,
    @SerializedName("custom_sections") val customSections: List<CustomSectionResponse>? = null
)
