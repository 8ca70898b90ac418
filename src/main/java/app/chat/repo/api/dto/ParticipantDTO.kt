/*
 * Gson shape of one thread participant: ids, role and display details.
 */
package app.chat.repo.api.dto

import com.google.gson.annotations.SerializedName

/**
 * id and userId are separate keys, and userId matches only its camelCase name; every field may be
 * null.
 */
data class ParticipantDTO(
    @SerializedName(value = "id") var id: String? = null,
    @SerializedName(value = "userId") var userId: String? = null,
    @SerializedName(value = "participant_type", alternate = ["participantType"]) var participantType: String? = null,
    @SerializedName(value = "first_name", alternate = ["firstName"]) var firstName: String? = null,
    @SerializedName(value = "last_name", alternate = ["lastName"]) var lastName: String? = null,
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"]) var avatarUrl: String? = null
)
