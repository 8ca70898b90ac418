/*
 * Sends a typed message by inserting a new Message into the repository and then storing its id in
 * lastSentMessageId. If the thread is still being created, the state first switches to an existing
 * thread, and the query input is filled with the other participants' names. The message gets a
 * freshly generated id, a UTC ISO creation time, the current user as author and status 1, and it
 * falls back to an empty thread id when no thread is selected.
 */
package app.messages.thread

import androidx.lifecycle.viewModelScope
import app.calendar.ui.getISOFormatTimeZone
import app.chat.model.Message
import app.chat.model.Participant
import app.rooms.di.ObjectIdGenerator
import app.rooms.messagethread.ui.model.ParticipantUi
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

fun MessageThreadViewModel.sendSocketMessage(messageText: String) = viewModelScope.launch {
    if (threadStateLive.value == MessageThreadViewModel.ThreadState.CreatingThread) {
        threadState.value = MessageThreadViewModel.ThreadState.ExistingThread
        // The current user is excluded by id; joinToString's default separator gives names such as
        // "Ann Lee, Bo Park".
        val queryString = selectedThread.value?.participants?.filter { participant: ParticipantUi ->
            participant.id != currentRoomInfo.userId
        }?.joinToString { participant: ParticipantUi -> participant.fullName }
        // With no selected thread the query input is set to an empty string.
        queryInput.value = queryString ?: ""
    }
    val messageId = ObjectIdGenerator.nextId()
    messagesRepository.insertMessage(
        Message(
            id = messageId,
            chatThreadId = selectedThread.value?.id ?: "",
            createdAt = with(Calendar.getInstance(TimeZone.getTimeZone("UTC"))) { this.time }.getISOFormatTimeZone(),
            createdBy = Participant(
                id = currentRoomInfo.userId,
                firstName = currentRoomInfo.firstName,
                lastName = currentRoomInfo.lastName,
                email = currentRoomInfo.email,
                avatarUrl = currentRoomInfo.avatarUrl
            ),
            content = messageText,
            status = 1
        )
    )
    // The id is recorded only after insertMessage returns.
    lastSentMessageId.value = messageId
}
