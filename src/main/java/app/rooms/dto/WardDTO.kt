/*
 * Gson shape of one ward: user id plus first and last names, each nullable.
 */
package app.rooms.dto

import com.google.gson.annotations.SerializedName

data class WardDTO(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null
)
