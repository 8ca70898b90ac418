package app.submit_assignment

import app.onboarding.Event
import app.calendar.ui.toDateString
import app.rooms.di.ObjectIdGenerator
import app.chat.model.Association
import app.di.Resource
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.collect

suspend fun SubmitAssignmentViewModel.sendMessage(message: String) {
    // With no teacher, an empty id is passed as the recipient.
    messageThreadRepository.findMessageThread(
        classesRepository.classModel.value.classId,
        roomsUserRepository.roomsUser.value.clientId,
        listOf(classesRepository.classModel.value.teachers.firstOrNull()?.id ?: ""),
    ).collect {
        when (it) {
            is Resource.Success -> {
                val chatThread = it.data
                chatThread?.let { thread ->
                    messageThreadRepository.listenToChatThreadChannel(thread.id, roomsUserRepository.roomsUser.value.personId)
                    val messageId = ObjectIdGenerator.nextId()
                    messageThreadRepository.insertMessage(
                        messageId = messageId,
                        threadId = thread.id,
                        body = message,
                        createdAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.toDateString(),
                        association = Association(
                            personId = assignmentState.value.id, lastSeenMessage = message
                        ),
                    )
                    // Exposes the new message id to observers and turns on the progress indicator.
                    messageEvent.value = Event(messageId)
                    progressVisible.value = true
                }?: triggerSubmit() // If no thread, submit directly
            }

            is Resource.Error -> { triggerSubmit()}
            else -> {}
        }
    }
}
