/*
 * Holds one teacher as Gson reads it from JSON; every field is nullable, so a missing key leaves
 * null.
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class TeacherDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null
)
