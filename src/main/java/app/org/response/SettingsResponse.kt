/*
 * Nests the mobile settings object found under an organization's settings key.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    @SerializedName("mobile") val mobileSettings: MobileSettingsResponse? = null
)
