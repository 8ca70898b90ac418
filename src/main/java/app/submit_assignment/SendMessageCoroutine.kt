/*
 * Sends a message to the class's chat thread with the current assignment attached, and falls back
 * to triggerSubmit when no thread comes back or the lookup fails. The thread lookup is a flow, and
 * the function suspends while it collects every emission.
 */
package app.submit_assignment

import app.onboarding.Event
import app.calendar.ui.toDateString
import app.rooms.di.ObjectIdGenerator
import app.chat.model.Association
import app.chat.model.Message
import app.chat.model.Participant
import app.di.Resource
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.collect

suspend fun SubmitAssignmentViewModel.sendMessage(message: String) {
    messageThreadRepository.findMessageThread(
        classesRepository.classModel.value.classId,
        roomsUserRepository.roomsUser.value.clientId,
        listOf(classesRepository.classModel.value.teachers.firstOrNull()?.id ?: ""),
    ).collect {
        // Each emission is handled in turn; any state other than success or error is ignored.
        when (it) {
            is Resource.Success -> {
                val chatThread = it.data
                // A success without thread data reaches triggerSubmit through the elvis, since the
                // let block itself ends in an assignment and returns Unit, never null.
                chatThread?.let { thread ->
                    messageThreadRepository.listenToChatThreadChannel(thread.id, roomsUserRepository.roomsUser.value.userId)
                    val messageId = ObjectIdGenerator.nextId()
                    messageThreadRepository.insertMessage(Message(
                        id = messageId,
                        chatThreadId = thread.id,
                        content = message,
                        createdAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.toDateString(),
                        association = Association(
                            id = assignmentState.value?.id.orEmpty(), title = assignmentState.value?.title.orEmpty()
                        ),
                        createdBy = roomsUserRepository.roomsUser.value.let {
                            Participant(id = it.userId, firstName = it.firstName, lastName = it.lastName, email = it.email, avatarUrl = it.avatarUrl)
                        },
                        status = 1,
                    ))
                    // The event carries the id generated above, tying it to the message just
                    // inserted.
                    messageEvent.value = Event(messageId)
                    progressVisible.value = true
                }?: triggerSubmit() // If no thread, submit directly
            }

            is Resource.Error -> { triggerSubmit()}
            else -> {}
        }
    }
}
