/*
 * Inner request object that sends the group name under "name".
 */
package app.notifications.api.model

import com.google.gson.annotations.SerializedName

data class NotificationGroupRequestBody(
    @SerializedName("name")
    private val name: String? = null
)
