/*
 * Gson model for one chat message, which points to its thread through chat_thread_id and nests its
 * association, attachments, sender and read receipts. created_at stays a raw string, and each
 * multiword key can also be parsed from its camelCase form.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class MessageDTO(
    @SerializedName(alternate = ["deliveryId"], value = "delivery_id")
    val deliveryId: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("association")
    val association: AssociationDTO? = null,

    @SerializedName("attachments")
    val attachments: List<AttachmentDTO>? = null,

    @SerializedName(alternate = ["chatThreadId"], value = "chat_thread_id")
    val chatThreadId: String? = null,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName(alternate = ["createdAt"], value = "created_at")
    val createdAt: String? = null,

    @SerializedName(alternate = ["createdBy"], value = "created_by")
    val createdBy: ParticipantDTO? = null,

    @SerializedName(alternate = ["readReceipts"], value = "read_receipts")
    val readReceipts: List<ReadReceiptDTO>? = null
)
