/*
 * Outer request body, which serializes as {"group": {"name": ...}}.
 */
package app.notifications.api.model

import com.google.gson.annotations.SerializedName

data class EnableNotificationGroupRequestBody(
    @SerializedName("group")
    private val group: NotificationGroupRequestBody
)
