/*
 * One group from the list response. Any absent JSON field stays null, and the repository turns it
 * into zero or empty.
 */
package app.notifications.api.model

import com.google.gson.annotations.SerializedName

data class GroupResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("org_id")
    val orgId: Long? = null
)
