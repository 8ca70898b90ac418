/*
 * Converts between chat domain models and UI models: a thread becomes a ThreadUI whose
 * participants keep only id and full name, a MessageUi is copied field by field back into a
 * Message entity, and a Participant becomes a RecipientUi labelled with a string resource for its
 * kind. map and toMessage only delegate to toThreadUI and toMessageEntity.
 */
package app.messages.thread

import app.chat.model.ChatThread
import app.chat.model.Message
import app.chat.model.Participant
import app.chat.model.ParticipantType
import app.rooms.messagethread.ui.model.RecipientUi
import com.branelor.granbyma.R
import app.rooms.messagethread.ui.model.MessageUi
import app.rooms.messagethread.ui.model.ParticipantUi
import com.branelor.rooms.message_thread.ui.models.ThreadUI

class ChatThreadMapper {
    fun toThreadUI(chatThread: ChatThread) =
        ThreadUI(
            chatThread.id,
            chatThread.participants.map { ParticipantUi(it.id, it.fullName) })

    fun toMessageEntity(message: MessageUi): Message {
        return Message(
            id = message.id,
            chatThreadId = message.chatThreadId,
            createdAt = message.createdAt,
            attachments = message.attachments,
            content = message.content,
            createdBy = message.createdBy,
            status = message.status
        )
    }

    fun map(chatThread: ChatThread) = toThreadUI(chatThread)

    fun toMessage(message: MessageUi) = toMessageEntity(message)

    /** A class attendee offered as a recipient; role is the string naming the kind of participant. */
    fun toRecipient(participant: Participant) = RecipientUi(
        participant.id,
        participant.firstName,
        participant.lastName,
        participant.avatarUrl,
        when (participant.participantType) {
            // STAFF and STUDENT get their own labels, and every other participant type falls
            // through to the guardian label.
            ParticipantType.STAFF -> R.string.staff_participant
            ParticipantType.STUDENT -> R.string.student_participant
            else -> R.string.guardian_participant
        }
    )
}
