/*
 * Gson model that splits participants into separate student and teacher lists, each null when its
 * key is absent.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class ParticipantListDTO(
    @SerializedName("students")
    val students: List<ParticipantDTO>? = null,

    @SerializedName("teachers")
    val teachers: List<ParticipantDTO>? = null
)
