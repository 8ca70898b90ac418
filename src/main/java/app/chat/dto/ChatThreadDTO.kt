/*
 * Gson model for a chat thread summary, nesting its participants as ParticipantDTO and the last
 * message sent as MessageDTO. Multiword keys are read in snake_case or camelCase and written in
 * snake_case.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent unread flag reads as null rather than false, and
 * attachment_count is kept as a string that needs parsing before any numeric use.
 */
data class ChatThreadDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName(alternate = ["classId"], value = "class_id")
    val classId: String? = null,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName(alternate = ["unreadMessages"], value = "unread_messages")
    val unreadMessages: Boolean? = null,

    @SerializedName("participants")
    val participants: List<ParticipantDTO>? = null,

    @SerializedName(alternate = ["attachmentCount"], value = "attachment_count")
    val attachmentCount: String? = null,

    @SerializedName(alternate = ["lastMessageSent"], value = "last_message_sent")
    val lastMessageSent: MessageDTO? = null,

    @SerializedName(alternate = ["termId"], value = "term_id")
    val termId: String? = null
)
