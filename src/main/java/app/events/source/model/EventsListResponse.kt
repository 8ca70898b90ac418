/*
 * Gson model of one events page, holding the event items and the paging meta that
 * computePageOffset reads.
 */
package app.events.source.model

import d.a.i.paging.PaginatedResponse
import com.google.gson.annotations.SerializedName

data class EventsListResponse(
    @SerializedName("events") val events: List<EventResponse>? = null,
    @SerializedName("meta") val meta: PaginatedResponse? = null
)
