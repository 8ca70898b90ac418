/*
 * Loads a thread's messages from the API into the local store when the paged list reaches an end,
 * and reports progress through messageState. The cursor holds the next page token. It is null
 * until a fetch succeeds and empty when the server sends none. The first page is requested with an
 * empty token, either when no items load or when the front item's status is not 3 and no fetch has
 * yet succeeded. Later pages are requested from the end of the list using the cursor.
 */
package app.rooms.messagethread.ui.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.calendar.ui.orZero
import app.di.Resource
import app.rooms.di.MessagesThreadRepository
import app.rooms.messagethread.ui.model.MessageUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MessageThreadBoundaryCallback(
    private val coroutineScope: CoroutineScope,
    private val repository: MessagesThreadRepository,
    private val chatThreadId: String
) : PagedList.BoundaryCallback<MessageUI>() {
    /**
     * Null means no page has been fetched yet, which gates the front fetch. Empty means there are
     * no more pages, which gates the end fetch.
     */
    private var cursor: String? = null
    val messageState = MutableLiveData<Resource<Any>>()

    override fun onZeroItemsLoaded() {
        coroutineScope.launch {
            // Setting value directly requires that the scope runs on the main thread.
            messageState.value = Resource.Loading(Any())
            repository.getChatThreadMessages(
                chatThreadId, ""
            ).collect {
                if (it is Resource.Success) {
                    // A missing token becomes an empty string, which stops any further end
                    // fetches.
                    cursor = it.data?.nextPageToken ?: ""
                    val messages = it.data?.messages ?: listOf()
                    repository.insertMessages(messages)
                    // Success is posted rather than set, so it arrives on the main thread after
                    // the current work completes.
                    messageState.postValue(Resource.Success(Any()))
                }
                if (it is Resource.Error) {
                    messageState.value = Resource.Error(Any(), it.message ?: "", it.errorCode.orZero())
                }
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: MessageUI) {
        // 3 is the default status of MessageUI
        val status = itemAtFront.status
        // Fetches only while the cursor is still null. After the first success the cursor is
        // non-null, so this branch no longer fires.
        if(status != 3) if (cursor == null) {
            coroutineScope.launch {
                messageState.value = Resource.Loading(Any())
                repository.getChatThreadMessages(
                    chatThreadId, ""
                ).collect {
                    if (it is Resource.Success) {
                        cursor = it.data?.nextPageToken ?: ""
                        val messages = it.data?.messages ?: listOf()
                        repository.insertMessages(messages)
                        messageState.postValue(Resource.Success(Any()))
                    }
                    if (it is Resource.Error) {
                        messageState.value =
                            Resource.Error(Any(), it.message ?: "", it.errorCode.orZero())
                    }
                }
            }
        }
    }


    /**
     * Appends older pages by passing the stored cursor as the page token.
     */
    override fun onItemAtEndLoaded(itemAtEnd: MessageUI) {
        coroutineScope.launch {
            // With the cursor null or empty there is no page to fetch, so no Loading is emitted.
            if (!cursor.isNullOrEmpty()) {
                messageState.value = Resource.Loading(Any())
                repository.getChatThreadMessages(
                    chatThreadId,
                    cursor
                ).collect {
                    if (it is Resource.Success) {
                        cursor = it.data?.nextPageToken ?: ""
                        val messages = it.data?.messages ?: listOf()
                        repository.insertMessages(messages)
                        messageState.postValue(Resource.Success(Any()))
                    }
                    if (it is Resource.Error) {
                        messageState.value =
                            Resource.Error(Any(), it.message ?: "", it.errorCode.orZero())
                    }
                }
            }

        }
    }

}
