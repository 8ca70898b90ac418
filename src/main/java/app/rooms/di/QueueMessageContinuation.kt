/*
 * Saves an outgoing message to local storage before it is sent. The author is built from the
 * repository's roomsInfo, the message is given status 1, and it is passed to insertMessage.
 */
package app.rooms.di

import app.chat.model.Association
import app.chat.model.Message
import app.chat.model.Participant

suspend fun MessagesThreadRepository.queueMessage(
    threadId: String,
    messageId: String,
    content: String,
    createdAt: String,
    association: Association?
) {
    insertMessage(
        Message(
            messageId,
            threadId,
            createdAt,
            Participant(
                roomsInfo.userId,
                roomsInfo.firstName,
                roomsInfo.lastName,
                roomsInfo.email,
                roomsInfo.avatarUrl
            ),
            association,
            content = content,
            status = 1
        )
    )
}
