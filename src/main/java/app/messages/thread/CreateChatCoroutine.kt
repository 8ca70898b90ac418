/*
 * Looks up the chat thread for the selected class, the room's client and the given participants,
 * and saves it on the view model as a ThreadUI. If the lookup succeeds without a thread, a
 * MessageThreadFetcher is collected to get one instead. Failures raise threadCreatedEvent, except
 * a lookup error with code 5, which emits true on isSending. CreateChatCoroutine is a function
 * object that starts this work when invoked and returns at once without waiting for it.
 */
package app.messages.thread

import androidx.lifecycle.viewModelScope
import app.di.Resource
import app.onboarding.Event
import app.rooms.di.MessageThreadFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private fun MessageThreadViewModel.createChat(participantIds: List<String>) =
    viewModelScope.launch {
        // The flow is collected to its end, so each emission from the lookup is handled in turn.
        messagesRepository.findMessageThread(
            classRepository.selectedClassFlow.value.classId,
            currentRoomInfo.clientId,
            participantIds
        ).collect {
            when (it) {
                is Resource.Success -> {
                    val chatThread = it.data
                    // A success carrying null data starts the fetcher path rather than saving
                    // anything.
                    if (chatThread != null) saveThread(
                        messageMapper.toThreadUI(
                            chatThread
                        )
                    )
                    else {
                        MessageThreadFetcher(
                            messagesRepository, classRepository.selectedClassFlow.value.classId, participantIds
                        ).result.collect { chatResult ->
                            chatResult.let {
                                if (it is Resource.Success) {
                                    // The data is force-unwrapped, so a success without data
                                    // throws here.
                                    saveThread(messageMapper.toThreadUI(it.data!!))
                                }
                                // Fetcher errors are not checked for code 5 and always raise the
                                // thread event.
                                if (it is Resource.Error) {
                                    threadCreatedEvent.value = Event(true)
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Resource kinds other than Success and Error reach this branch and are
                    // ignored.
                    if (it is Resource.Error) {
                        // error code 5 is signalled on isSending instead of as a thread event
                        if (it.errorCode == 5) {
                            isSending.emit(true)
                        } else {
                            threadCreatedEvent.value = Event(true)
                        }
                    }
                }
            }
        }
    }

/**
 * The coroutine body the recipient row launches when a recipient is chosen: looks up (or creates)
 * the thread with these participants.
 */
class CreateChatCoroutine(
    private val viewModel: MessageThreadViewModel,
    private val participantIds: List<String>,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {
    /**
     * The scope and continuation are unused; the work runs in viewModelScope, and Unit is returned
     * before it finishes.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        viewModel.createChat(participantIds)
        return Unit
    }
}
