/*
 * Parses the registration reply; the JSON success flag maps to isSuccess, and data is nullable.
 */
package notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationsDeviceResponse(
  @SerializedName("success") val isSuccess: Boolean = false,
  @SerializedName("data") val data: NotificationsDeviceResponseData? = null,
)
