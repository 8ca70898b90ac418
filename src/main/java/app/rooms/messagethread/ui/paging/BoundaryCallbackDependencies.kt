/*
 * Builds a paged, LiveData-backed message list for one chat thread from the repository's local
 * paging source. Each stored row goes through ResponseMapper, and each page goes through
 * MessageListMapper into MessageUI. A MessageThreadBoundaryCallback fills the store from the
 * network when the list reaches an end.
 */
package app.rooms.messagethread.ui.paging

import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.chat.db.entity.MessageAndParticipant
import app.chat.model.Message
import app.pagination.Listing
import app.rooms.di.MessagesThreadRepository
import app.rooms.di.ResponseMapper
import app.rooms.messagethread.ui.model.MessageUI
import kotlinx.coroutines.CoroutineScope
import app.messages.thread.ChatThreadMapper

class BoundaryCallbackDependencies(
    val mapper: ChatThreadMapper,
    val repository: MessagesThreadRepository
) {
    /**
     * The thread's stored messages as a paged list; its boundary callback loads pages from the
     * API into the store as the list reaches its ends.
     */
    fun getMessages(chatThreadId: String, scope: CoroutineScope): Listing<MessageUI> {
        val boundaryCallback = MessageThreadBoundaryCallback(scope, repository, chatThreadId)
        // Pages hold 20 items and placeholders are off, so the list contains only rows already in
        // the store.
        val pagedList = repository.messagesPagingSource(chatThreadId)
            .map(ResponseMapper<MessageAndParticipant, Message>(repository))
            .mapByPage(MessageListMapper(this))
            .toLiveData(
                config = PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build(),
                boundaryCallback = boundaryCallback
            )
        // Both state fields point to the callback's single LiveData, so refresh progress cannot be
        // told apart from paging progress. Calling refresh invalidates the current data source.
        return Listing(
            pagedList = pagedList,
            resourceState = boundaryCallback.messageState,
            refreshState = boundaryCallback.messageState,
            refresh = InvalidateDataSourceAction(pagedList)
        )
    }
}
