/*
 * Maps one page of domain messages to MessageUI rows, keeping their order and count. An
 * association becomes an AssignmentUI only when its type is RESOURCE_TYPE_ASSIGNMENT. Any other
 * association, or none, leaves it null.
 */
package app.rooms.messagethread.ui.paging

import androidx.arch.core.util.Function
import app.chat.model.AssociationType
import app.chat.model.Message
import app.rooms.messagethread.ui.model.AssignmentUI
import app.rooms.messagethread.ui.model.MessageUI

class MessageListMapper(
    private val mapper: BoundaryCallbackDependencies
) : Function<List<Message>, List<MessageUI>> {
    override fun apply(input: List<Message>) :List<MessageUI>{
        val list = ArrayList<MessageUI>(input.size)
        input.forEach {
            val id = it.id
            val content = it.content
            val chatThreadId = it.chatThreadId
            val createdAt = it.createdAt
            val status = it.status
            val createdBy = it.createdBy
            val attachments = it.attachments
            val association = it.association
            // With a null association, the safe call yields null, which fails the comparison. So
            // association.id is read only after a smart cast to non-null.
            val assignmentUi = if (association?.type == AssociationType.RESOURCE_TYPE_ASSIGNMENT) AssignmentUI(association.id, association.title) else null
            // showError is not passed, so it keeps its default of false.
            val message = MessageUI(
                id, content, chatThreadId, status, createdAt, createdBy, attachments, assignmentUi
            )
            list.add(message)

        }
        return list
    }
}
