package app.notifications.api.model

import com.google.gson.annotations.SerializedName
import d.a.i.paging.PaginatedResponse

/**
 * A page of the notifications feed; meta.links.next is set while later pages exist.
 */
data class NotificationsFeedResponse(
    @SerializedName("notifications") val notifications: List<NotificationFeedItemResponse>? = null,
    @SerializedName("meta") val meta: PaginatedResponse? = null
)

/**
 * Both fields may be absent, and the paging source reads a missing one as empty.
 */
data class NotificationFeedItemResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("date") val date: String? = null
)
