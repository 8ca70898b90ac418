/*
 * Toggle call response holding the "success" flag, which the repository never reads.
 */
package app.notifications.api.model

import com.google.gson.annotations.SerializedName

data class ToggleNotificationResponse(
    @SerializedName("success")
    private val isSuccess: Boolean? = false
)
