/*
 * Holds the registered device's id and notification flag, both nullable, read from keys id and
 * isEnable_notifications.
 */
package notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationsDeviceResponseData(
  @SerializedName("id") val id: Long? = null,
  @SerializedName("isEnable_notifications") val notificationsEnabled: Boolean? = null,
)
