/*
 * Gson shape of a thread's latest message, with its author and optional association.
 */
package app.chat.repo.api.dto

import com.google.gson.annotations.SerializedName

/**
 * attachments and readReceipts are typed List<Any>, so Gson fills them with generic maps, lists,
 * strings or numbers; createdAt stays raw text, while ChatEntity.sendAt is a Date.
 */
data class LastMessageSentDTO(
    @SerializedName(value = "association") var association: AssociationDTO? = null,
    @SerializedName(value = "attachments") var attachments: List<Any>? = null,
    @SerializedName(value = "chat_thread_id",   alternate = ["chatThreadId"])  var chatThreadId  : String?           = null,
    @SerializedName(value = "content")                                         var content       : String?           = null,
    @SerializedName(value = "created_at",       alternate = ["createdAt"])     var createdAt     : String?           = null,
    @SerializedName(value = "created_by",       alternate = ["createdBy"])     var createdBy     : ParticipantDTO? = null,
    @SerializedName(value = "id")                                              var id            : String?           = null,
    @SerializedName(value = "read_receipts",    alternate = ["readReceipts"])  var readReceipts  : List<Any>?        = null
)
