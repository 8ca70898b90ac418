/*
 * Backs a chat-thread screen with LiveData for the open thread, its paged messages, the recipient
 * list with search, and one-off events. Choosing a thread through saveThread sets selectedThread,
 * which builds a new paging Listing from datasource, and threadMessages follows that Listing's
 * paged list. Recipients come from getChatParticipants, collected in init, minus the current user;
 * the filtered list only follows participantQuery once the first list has arrived. For a new
 * thread, createAndSendChatThread creates the thread for the selected class and recipient, saves
 * it, then sends the text. Most properties after the enum are second names for the same LiveData
 * objects, so a write through either name is seen through both.
 */
package app.messages.thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.classes.data.ClassesRepository
import app.rooms.di.MessagesThreadRepository
import app.rooms.messagethread.ui.model.MessageUi
import app.rooms.messagethread.ui.model.RecipientUi
import app.rooms.messagethread.ui.paging.BoundaryCallbackDependencies
import app.di.Resource as Result
import app.onboarding.BaseViewModel2
import app.onboarding.Event
import app.pagination.Listing
import app.rooms.repository.RoomsRepository
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MessageThreadViewModel(
    roomsInfoRepository: RoomsRepository,
    private val messagesThreadRepository: MessagesThreadRepository,
    val classRepository: ClassesRepository,
    private val mapper: ChatThreadMapper,
    val datasource: BoundaryCallbackDependencies
) : BaseViewModel2() {

    /**
     * RoomInfo reads the user value once, at construction; later changes to that user are not
     * picked up here.
     */
    val currentRoomInfo = RoomInfo(roomsInfoRepository.user.value)

    val isSending = MutableStateFlow(false)

    val selectedThread: MutableLiveData<ThreadUI> = MutableLiveData()

    private val _threadState: MutableLiveData<ThreadState> = MutableLiveData(ThreadState.NewThread)

    @JvmField val threadState: MutableLiveData<ThreadState> = _threadState

    /**
     * Starts as true because _threadState starts at NewThread; only ExistingThread maps to false.
     */
    @JvmField val isNewThread: LiveData<Boolean> = threadState.map {
        it == ThreadState.NewThread || it == ThreadState.CreatingThread
    }

    private val _queryInput: MutableLiveData<String> = MutableLiveData("")

    val queryInput: MutableLiveData<String> = _queryInput

    val draftText: MutableLiveData<String> = MutableLiveData("")

    private val _navigation = MutableLiveData<Any>()

    val navigation: LiveData<Any> = _navigation

    private val _errorEvent = MutableLiveData<Event<Boolean>>()

    val errorEvent: MutableLiveData<Event<Boolean>> = _errorEvent

    private val _sendEvent = MutableLiveData<Event<MessageUi>>()

    val sendEvent: LiveData<Event<MessageUi>> = _sendEvent

    private val _threadCreatedEvent = MutableLiveData<Event<Boolean>>()

    val threadCreatedEvent: MutableLiveData<Event<Boolean>> = _threadCreatedEvent

    // Paging Code
    val messagesWrapper: LiveData<Listing<MessageUi>> = selectedThread.map {
        // Every emission of selectedThread builds a fresh Listing, even when the same thread is
        // set again.
        datasource.getMessages(it.id, viewModelScope)
    }

    /**
     * switchMap stops following the previous Listing's pagedList and follows the new one.
     */
    val threadMessages: LiveData<PagedList<MessageUi>> = messagesWrapper.switchMap { it.pagedList }

    private val _lastSentMessageId = MutableLiveData<String>()

    val lastSentMessageId: MutableLiveData<String> = _lastSentMessageId

    // Recipients
    val participantQuery: MutableLiveData<String> = MutableLiveData("")

    val newRecipients: MutableLiveData<List<RecipientUi>> = MutableLiveData()

    private val filteredParticipants: MediatorLiveData<List<RecipientUi>> = MediatorLiveData()

    private val _selectedParticipant = MutableLiveData<RecipientUi>()

    @JvmField val selectedParticipant: MutableLiveData<RecipientUi> = _selectedParticipant

    val participantsLive: LiveData<List<RecipientUi>> = filteredParticipants

    private val participantSearchObserver = ParticipantSearchObserver(this)

    init {

        // participantQuery becomes a source when the first recipient list arrives. Later lists
        // call addSource again with the same observer, which MediatorLiveData accepts without
        // re-dispatching, so the filter reruns only when the query changes.
        filteredParticipants.addSource(newRecipients) {
            filteredParticipants.addSource(participantQuery, participantSearchObserver)
        }

        viewModelScope.launch {
            messagesThreadRepository.getChatParticipants().collect { result ->
                if (result is Result.Success) {
                    // The current user is never offered as a recipient
                    newRecipients.value = result.data.participants
                        .filter { it.id != currentRoomInfo.userId }
                        .map { mapper.toRecipient(it) }
                }
            }
        }
    }

    override fun onCleared() {
        refreshMessages()
    }

    fun createAndSendChatThread(text: String) {
        viewModelScope.launch {
            // With no recipient chosen, the thread is requested with a list holding one empty id.
            val participantId = selectedParticipant.value?.id ?: ""

            messagesThreadRepository.createChatThread(
                classRepository.selectedClassFlow.value.classId,
                listOf(participantId)
            ).collect { result ->
                if (result is Result.Success) {
                    // On success the thread is saved first, so paging switches to it and it is
                    // opened. The text is sent 500 ms after that open call.
                    isSending.emit(false)
                    saveThread(mapper.map(result.data))
                    delay(500)
                    sendMessage(text)
                }
                if (result is Result.Error) {
                    // Only an Error result posts here; a successful creation leaves
                    // threadCreatedEvent unchanged.
                    _threadCreatedEvent.value = Event(true)
                }
            }
        }
    }

    fun resendMessage(message: MessageUi) {
        viewModelScope.launch {
            // The message is stored again with status 1, and its id is published so the worker
            // sends it.
            messagesThreadRepository.insertMessage(mapper.toMessage(message.copy(status = 1)))
            // The id is published only after the insertMessage call has returned.
            _lastSentMessageId.value = message.id
        }
    }

    fun refreshMessages() {

        // With no selected thread, refreshThread receives an empty string.
        selectedThread.value?.id.let {
            messagesThreadRepository.refreshThread(it ?: "")
        }
    }

    fun saveThread(thread: ThreadUI) {
        // This uses setValue, so saveThread must run on the main thread; viewModelScope launches
        // there.
        selectedThread.value = thread
        messagesThreadRepository.openThread(thread.id, currentRoomInfo.userId)
    }

    inner class ParticipantSearchObserver(private val owner: MessageThreadViewModel) : Observer<String> {

        override fun onChanged(query: String) {
            // The query is lower-cased in the default locale and then trimmed. For example, "  Ann
            // " becomes "ann" (3 characters) and matches a first name "Joanna". "an" is shorter
            // than 3, so the whole list shows. If no recipients have loaded yet, a 3+ character
            // query yields an empty list.
            val cleanQuery = query.toLowerCase(Locale.getDefault()).trim()

            owner.filteredParticipants.value =
                if (cleanQuery.length >= 3) {
                    owner.newRecipients.value?.filter {
                        it.firstName.toLowerCase(Locale.getDefault()).contains(cleanQuery)
                    } ?: listOf()
                } else owner.newRecipients.value
        }
    }

    enum class ThreadState {
        NewThread,
        CreatingThread,
        ExistingThread
    }

    // The names the thread screen, its bindings and the helpers beside this file use.
    val messagesRepository get() = messagesThreadRepository

    val messageMapper get() = mapper

    /** The toolbar's back arrow posts here; the screen then leaves. */
    @JvmField val navigateBack: MutableLiveData<Any> = _navigation

    val navigationLive: LiveData<Any> = navigation

    /** The other participants' names of the open thread, shown as the title. */
    @JvmField val participantNames = MutableLiveData<String?>()

    /**
     * The title takes whichever of participantNames and queryInput changed most recently.
     */
    @JvmField val title = MediatorLiveData<String?>().apply {
        addSource(participantNames) { value = it }
        addSource(queryInput) { value = it }
    }

    /** The recipient search field's text. */
    @JvmField val messageText: MutableLiveData<String> = participantQuery

    val threadStateLive: LiveData<ThreadState> = threadState

    /**
     * This is participantsLive, the filtered recipient list.
     */
    val selectedParticipantLive: LiveData<List<RecipientUi>> = participantsLive

    /**
     * This is the selectedParticipant object itself.
     */
    val selectedThreadLive: LiveData<RecipientUi> = selectedParticipant

    val pagedMessages: LiveData<PagedList<MessageUi>> = threadMessages

    val lastSentMessageIdLive: LiveData<String> = lastSentMessageId

    val errorEventLive: LiveData<Event<Boolean>> = errorEvent

    val threadCreatedEventLive: LiveData<Event<Boolean>> = threadCreatedEvent

    /** Opens the thread's socket for the signed-in user, so replies arrive and are stored. */
    val messagesSource = MessagesSource()

    inner class MessagesSource {
        // Opens the thread without setting selectedThread, so paging stays on the current thread.
        fun refresh(chatThreadId: String, userId: String) = messagesThreadRepository.openThread(chatThreadId, userId)
    }

    /** Sends a new message in the open thread (stored with status 1, then sent by the worker). */
    fun sendEvent(text: String) = sendSocketMessage(text)

    /**
     * sendEvent(String) and sendMessage resolve to the same sendSocketMessage call.
     */
    fun sendMessage(text: String) = sendSocketMessage(text)

    /** With no thread yet for the chosen recipient, the first message creates it. */
    fun resendMessage(text: String) = createAndSendChatThread(text)

    /** A tap on a failed message: the screen offers to delete or resend it. */
    fun sendEvent(message: MessageUi) {
        // Wrapping the message in an Event lets the screen react to each tap once.
        _sendEvent.value = Event(message)
    }

    fun onDelete(message: MessageUi) = deleteMessage(message)

    /**
     * The MessageUi argument selects the overload that re-inserts the message, not the String one
     * that creates a thread.
     */
    fun onResend(message: MessageUi) = resendMessage(message)
}
