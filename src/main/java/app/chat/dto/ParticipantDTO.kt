/*
 * Gson model for one chat participant, used for thread members, message senders, read receipts and
 * the student and teacher lists. Guardians nest further entries of the same type.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * studentId has no SerializedName, so Gson reads and writes it under its own field name, and
 * because it is var it can be set after parsing.
 */
data class ParticipantDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,

    @SerializedName(alternate = ["participantType"], value = "entityType")
    val participantType: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("guardians")
    val guardians: List<ParticipantDTO>? = null,

    var studentId: String? = null
)
