/*
 * Drives the chat list screen. It builds a paged list of the chats stored in the database for the
 * repository's class id. Each entity is converted and then mapped to a MessageUI. A boundary
 * callback loads more data when the stored list runs out, and its state is exposed alongside the
 * list. On creation it fetches chat info and may open the socket. The socket is released when the
 * view model is cleared. openThread turns a row into a navigation action to its thread.
 */
package app.chat.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.chat.provider.ChatEntityConverter
import app.chat.provider.ChatRepository
import app.chat.provider.connectSocket
import app.chat.provider.fetchChatInfo
import app.classes.data.ClassesRepository
import app.classes.model.data.ClassModel
import app.messages.factory.MessageUI
import app.messages.factory.MessageUiPlaceholder
import app.onboarding.BaseViewModel2
import app.pagination.Listing
import app.rooms.messagethread.ui.model.ParticipantUI as ParticipantUi
import com.branelor.granbyma.R
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import messages.pagination.MessagesListPagination

class MessagesListViewModel(
    val repository: ChatRepository,
    val mapper: MessageUiPlaceholder,
    classesRepository: ClassesRepository
) : BaseViewModel2() {

    /**
     * This must be declared above listing. Property initializers run in order, and listing passes
     * this callback to toLiveData and reads its state and results.
     */
    private val boundaryCallback = MessagesListPagination(
        repository,
        viewModelScope
    )

    @JvmField val classLiveData =
        NonBlankFlow(classesRepository.selectedClassFlow).asLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchChatInfo()
        }

        // The socket is opened only if the monitor reports connected as true at construction. A
        // null or false value skips it, and nothing here retries later.
        if (repository.networkMonitor.connected.value == true) {
            viewModelScope.launch(Dispatchers.IO) {
                repository.connectSocket()
            }
        }
    }

    /**
     * Wraps every collector of the upstream in a NonBlankCollector, so the filter applies to each
     * collection separately.
     */
    class NonBlankFlow<T>(private val upstream: Flow<T>) : Flow<T> {

        override suspend fun collect(collector: FlowCollector<T>) =
            upstream.collect(NonBlankCollector(collector))

    }

    // Drops classes whose name is empty.
    class NonBlankCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
        /**
         * Values that are not ClassModel are passed on unchanged. A name made only of spaces is
         * not empty, so that class is still emitted.
         */
        override suspend fun emit(value: T) {
            (value as? ClassModel)?.apply {
                if (this.className.isNotEmpty())
                    downstream.emit(value)
            }
                ?: downstream.emit(value)
        }
    }

    /**
     * Entities first go through ChatEntityConverter, then each page is mapped to MessageUI. Pages
     * hold 20 items, loading starts 20 items before the end, and the first load asks for 60 (three
     * pages). Placeholders are enabled, so unloaded positions reach the adapter as null.
     */
    private val listing = repository.database.pagedChats(repository.classId).mapByPage(ChatEntityConverter(repository)).mapByPage {
            // Any chat type other than the staff or student strings falls back to the guardian
            // label.
            it.map { data ->
                MessageUI(
                    id = data.id,
                    title = data.title,
                    attachmentCount = data.attachmentCount,
                    timeAgo = data.lastMessageSentAt,
                    unreadMessages = data.unreadMessages,
                    participantIds = data.participantsIds,
                    participantAvatarUrl = data.participantsAvatarUrl,
                    participantNames = data.participantsNames,
                    userType = when (data.chatType) {
                        "PARTICIPANT_TYPE_STAFF" -> R.string.staff_participant
                        "PARTICIPANT_TYPE_STUDENT" -> R.string.student_participant
                        else -> R.string.guardian_participant
                    },
                    lastMessage = data.lastMessageSent,
                    totalParticipants = data.totalParticipants
                )
            }
        }.toLiveData(
            config = PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(60)
                .build(),
            boundaryCallback = boundaryCallback
        ).let { pagedList ->
        Listing(
            pagedList = pagedList,
            refresh = InvalidatePagingSource(pagedList),
            refreshState = boundaryCallback.state,
            clearCoroutineJobs = {},
            resourceState = boundaryCallback.results,
            retry = NoOpCallback
        )
    }

    @JvmField val pagedList =
        listing.pagedList

    /**
     * This is the boundary callback's results, not a separate source.
     */
    @JvmField val networkState = listing.resourceState

    @JvmField val refreshState = listing.refreshState


    /**
     * Release is called whether or not the socket was ever connected in init.
     */
    override fun onCleared() {
        repository.socketProvider.release()
    }

    /**
     * Builds one participant per id, using the same index into the name and avatar lists. If a
     * name is missing at an index, that avatar URL is used as the name, or an empty string if the
     * avatar list is empty. For example, ids [a, b], names [X] and avatars [u1, u2] give X and u2.
     */
    fun openThread(item: MessageUI) {
        val participants = arrayListOf<ParticipantUi>()
        item.participantIds.forEachIndexed { index, id ->
            val avatarsUrl = item.participantAvatarUrl.ifEmpty { null }
            val participantAvatarUrl = avatarsUrl?.get(index) ?: ""
            participants.add(
                ParticipantUi(
                    fullName = item.participantNames.getOrElse(index) { participantAvatarUrl },
                    id = id
                )
            )
        }

        navigate(
            MessagesToThreadAction(
                ThreadUI(
                    id = item.id,
                    participants = participants
                )
            )
        )
    }

    /**
     * Refresh invalidates the current PagedList's data source, which makes paging load a fresh
     * list. It does nothing if the LiveData has no value yet.
     */
    class InvalidatePagingSource(private val listLiveData: LiveData<*>) : NoArgExt<Unit> {
        override fun invoke() {
            listLiveData.value?.let {
                when (it) {
                    is PagedList<*> -> it.dataSource.invalidate()
                }
            }
        }
    }

    /**
     * Used as the listing's retry, so retrying has no effect.
     */
    object NoOpCallback : NoArgExt<Unit> {
        override fun invoke() {}
    }
}
