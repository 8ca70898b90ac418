/*
 * Group list response; if the "groups" key is missing, the list stays null.
 */
package app.notifications.api.model

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("groups")
    val groups: List<GroupResponse>? = null
)
