/*
 * Gson shape of one chat thread from the API; every field may be null, and most keys are read in
 * either snake_case or camelCase.
 */
package app.chat.repo.api.dto

import com.google.gson.annotations.SerializedName

/**
 * attachmentCount arrives as text while ChatEntity stores an Int, and participants is a nested
 * ParticipantDTO list that may be absent.
 */
data class ChatDTO(
    @SerializedName(value = "attachment_count", alternate = ["attachmentCount"]) val attachmentCount: String? = null,
    @SerializedName(value = "channel") val channel: String? = null,
    @SerializedName(value = "class_id", alternate = ["classId"]) val classId: String? = null,
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "last_message_sent", alternate = ["lastMessageSent"]) val lastMessageSent: LastMessageSentDTO? = null,
    @SerializedName(value = "participants") val participants: List<ParticipantDTO>? = null,
    @SerializedName(value = "term_id", alternate = ["termId"]) val termId: String? = null,
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "unread_messages", alternate = ["unreadMessages"]) val unreadMessages: Boolean? = null
)
