/*
 * Gson wrapper for the wards list; a missing key leaves it null.
 */
package app.rooms.dto

import com.google.gson.annotations.SerializedName

data class WardsResponseDTO (
    @SerializedName("wards")
    val wards: List<WardDTO>? = null
)
