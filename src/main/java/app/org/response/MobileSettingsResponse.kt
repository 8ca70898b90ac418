/*
 * Mobile flags: home_screen falls back to false when absent, while combined_feed falls back to
 * null.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class MobileSettingsResponse(
    @SerializedName("home_screen") val homeScreenEnabled: Boolean? = false,
    @SerializedName("combined_feed") val combinedFeedEnabled: Boolean? = null
)
