/*
 * Carries the two optional disclaimer strings from the menus meta block; each stays null when
 * absent.
 */
package app.core.feature.dining.menu.data.api.model

import com.google.gson.annotations.SerializedName

data class DisclaimerResponse(
    @SerializedName("fda_statement")
    val fdaStatement: String? = null,

    @SerializedName("mobile_link_text")
    val mobileLinkText: String? = null
)
