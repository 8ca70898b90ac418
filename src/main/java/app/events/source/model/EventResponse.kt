/*
 * Gson model of one event in the events list. Every field except all_day may be null, and
 * EventsDataSource.mapCloudToDomain replaces those nulls with 0L or empty strings before building
 * an Event.
 */
package app.events.source.model

import com.google.gson.annotations.SerializedName

data class EventResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("venue") val venue: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("all_day") val all_day: Boolean = false,
    @SerializedName("formatted_start") val formatted_start: String? = null,
    @SerializedName("formatted_end") val formatted_end: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null
) {
}
