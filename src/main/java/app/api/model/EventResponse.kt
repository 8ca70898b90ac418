/*
 * Models one calendar event from the home JSON, with snake_case keys mapped through
 * SerializedName.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * all_day defaults to false rather than null when its key is absent. latitude and longitude arrive
 * as strings rather than numbers.
 */
data class EventResponse(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("venue")
    var venue: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("all_day")
    var all_day: Boolean? = false,

    @SerializedName("formatted_start")
    var formatted_start: String? = null,

    @SerializedName("formatted_end")
    var formatted_end: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null,

    @SerializedName("custom_section_id")
    val custom_section_id: Long? = null


)
