/*
 * Carries the token, uuid and platform JSON fields for device registration; platform defaults to
 * Android.
 */
package notifications.model

import com.google.gson.annotations.SerializedName

data class CreateNotificationsDeviceRequestBody(
  @SerializedName("token") val token: String = "",
  @SerializedName("uuid") val uuid: String = "",
  @SerializedName("platform") val platform: String = "Android",
)
