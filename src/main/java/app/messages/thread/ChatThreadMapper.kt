package app.messages.thread

import app.chat.model.ChatThread
import app.chat.model.Message
import app.rooms.messagethread.ui.model.MessageUi
import app.rooms.messagethread.ui.model.ParticipantUi
import com.branelor.rooms.message_thread.ui.models.ThreadUI

class ChatThreadMapper {
    /**
     * Only id and participant id and name are copied; other thread fields are left out.
     */
    fun toThreadUI(chatThread: ChatThread) =
        ThreadUI(
            chatThread.id,
            chatThread.participants.map { ParticipantUi(it.id, it.fullName) })

    /**
     * Copies every shown field one to one, so status and attachments survive the round trip.
     */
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
}
