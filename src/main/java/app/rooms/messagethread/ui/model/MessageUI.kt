/*
 * Display model for one thread message. Every field has a default, so MessageUI() builds an empty
 * message. The assignment is also exposed under two extra JVM field names, both set to
 * assignmentUI.
 */
package app.rooms.messagethread.ui.model

import app.chat.model.Participant
import com.branelor.rooms.message_thread.provider.domain.models.Attachment

data class MessageUI(
    val id: String = "",
    @JvmField val content: String = "",
    val chatThreadId: String = "",
    @JvmField val status: Int = 3,
    @JvmField val createdAt: String = "",
    @JvmField val createdBy: Participant = Participant(),
    @JvmField val attachments: List<Attachment> = listOf(),
    val assignmentUI: AssignmentUI? = null,
    val showError: Boolean = false
) {
    /** The sent and received rows read the assignment under these names. */
    @JvmField val assignment: AssignmentUI? = assignmentUI

    @JvmField val assignmentUi: AssignmentUI? = assignmentUI
}
