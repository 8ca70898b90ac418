/*
 * Fetches chat pages from the repository when a paged MessageUI list is empty or reaches its end,
 * and writes each successful page into the database. It reports progress through two LiveData
 * streams: results follows every emission, while state changes only on a refresh, or on a success
 * when it was not already successful. The repository's tokenState carries the page cursor from one
 * call to the next.
 */
package messages.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.calendar.ui.orZero
import app.chat.factory.response.ChatsResponse
import app.chat.provider.ChatRepository
import app.chat.repo.db.entity.ChatEntity
import app.di.Resource
import app.messages.factory.MessageUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessagesListPagination constructor(
    private val repository: ChatRepository,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<MessageUI>() {

    /**
     * Both streams start as Loading, so observers see Loading before any request runs.
     */
    private val mutableResults: MutableLiveData<Resource<Any>> = MutableLiveData(Resource.Loading(Any()))
    private val mutableState: MutableLiveData<Resource<Any>> = MutableLiveData(Resource.Loading(Any()))

    val results: LiveData<Resource<Any>> = mutableResults
    val state: LiveData<Resource<Any>> = mutableState

    override fun onItemAtEndLoaded(itemAtEnd: MessageUI) {
        // Asks for the next 20 chats after the stored token; collectLatest cancels an unfinished
        // manageResource, including its database insert, when the flow emits again.
        scope.launch {
            repository.getChats(
                isRefresh = false,
                token = repository.tokenState.value,
                takeCount = 20
            ).collectLatest { manageResource(it, refresh = false) }
        }
    }

    override fun onZeroItemsLoaded() {
        scope.launch {
            repository.getChats(
                isRefresh = true,
                token = repository.tokenState.value,
                takeCount = 20
            ).collectLatest { manageResource(it, refresh = true) }
        }
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread, which depends on the
     * dispatcher of the supplied scope.
     */
    private suspend fun manageResource(data: Resource<ChatsResponse>, refresh: Boolean) {
        when (data) {
            is Resource.Error -> {
                val error = Resource.Error(Any(), data.message.orEmpty(), data.errorCode.orZero())
                mutableResults.value = error

                // Errors while loading the end reach only results, leaving state unchanged unless
                // this is a refresh.
                if (mutableState.value == null || refresh) {
                    mutableState.value = error
                }
            }
            is Resource.Loading -> {
                val loading = Resource.Loading(Any())
                mutableResults.value = loading
                if (mutableState.value == null || refresh) {
                    mutableState.value = loading
                }
            }
            is Resource.Success -> {
                // A missing response body inserts an empty list; attachmentCount strings go
                // through toIntOrNull, so non-numeric text gives null before orZero.
                repository.database.insertChats(data.data?.chats.orEmpty().map {
                    ChatEntity(
                        chatId = it.chatId,
                        termId = it.termId,
                        classId = it.classId,
                        channel = it.channel,
                        title = it.title,
                        attachmentCount = it.attachmentCount.toIntOrNull().orZero(),
                        lastMessage = it.lastMessage,
                        participantNames = it.participantNames,
                        participantsIds = it.participantsIds,
                        participantsAvatarUrl = it.participantsAvatarUrl,
                        sendAt = repository.mapper.parseDate(it.sendAt),
                        unreadMessages = it.unreadMessages,
                        chatType = it.chatType,
                        totalParticipants = it.totalParticipants
                    )
                })

                // Keep the next-page token only if it changed and is not empty
                data.data?.token.orEmpty().also {
                    if (it != repository.tokenState.value && it.isNotEmpty()) {
                        repository.tokenState.value = it
                    } else {
                        // Otherwise the cursor is cleared: stored "a" with response "b" keeps "b",
                        // while a repeated "a" or an empty token sets null.
                        repository.tokenState.value = null
                    }
                }
                val success = Resource.Success(Any())
                mutableResults.value = success

                // Success replaces a Loading or Error state even on an end-of-list call, but an
                // existing Success is rewritten only on refresh.
                if (mutableState.value == null || mutableState.value !is Resource.Success || refresh) {
                    mutableState.value = success
                }
            }
        }
    }
}
