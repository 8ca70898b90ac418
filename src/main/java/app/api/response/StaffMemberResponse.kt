/*
 * Gson model for one staff member. Every field is nullable with a null default, so a JSON key that
 * is absent stays null.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

/**
 * The mapper turns these nulls into domain defaults, and derives first and last from fullName when
 * they are missing.
 */
data class StaffMemberResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("full_name") val fullName : String? = null,
    @SerializedName("first") val first: String? = null,
    @SerializedName("last") val last: String? = null,
    @SerializedName("title") val title : String? = null,
    @SerializedName("department") val department : String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("link") val link : String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("filter_color") val filterColor: String? = null
)
