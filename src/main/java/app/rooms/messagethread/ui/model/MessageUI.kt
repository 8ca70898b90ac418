package app.rooms.messagethread.ui.model

import app.chat.model.Participant
import com.branelor.rooms.message_thread.provider.domain.models.Attachment

data class MessageUI(
    val id: String = "",
    val content: String = "",
    val chatThreadId: String = "",
    val status: Int = 3,
    val createdAt: String = "",
    val createdBy: Participant = Participant(),
    val attachments: List<Attachment> = listOf(),
    val assignmentUI: AssignmentUI? = null,
    val showError: Boolean = false
)
