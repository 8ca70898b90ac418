/*
 * Represents one chat message with its author, optional association, attachments and read
 * receipts; status has no default, so every caller must supply it.
 */
package app.chat.model

import com.branelor.rooms.message_thread.provider.domain.models.Attachment

data class Message(
    val id: String = "",
    val chatThreadId: String = "",
    val createdAt: String = "",
    val createdBy: Participant = Participant(),
    val association: Association? = null,
    val attachments: List<Attachment> = emptyList(),
    val content: String = "",
    val readReceipts: List<ReadReceipt> = emptyList(),
    val status: Int,
)
