/*
 * Fetches one page of chat threads from the network, maps it for the repository's room, and emits
 * it to the given collector as a success or error resource.
 */
package app.chat.provider

import app.calendar.ui.orZero
import app.di.Resource
import app.di.Result
import app.chat.factory.response.ChatsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.provider.networkbound.getNetworkResource

class FetchMessagesListContinuation(
    private val collector: FlowCollector<Resource<ChatsResponse>>,
    private val repository: ChatRepository,
    private val forceRefresh: Boolean, private
    val threadId: String?,
    private val page: Int) {

    suspend operator fun invoke() {
        // Skips the request and emits nothing only when the call is not forced and the thread id
        // is null or blank.
        if (!forceRefresh && threadId.isNullOrBlank()) return

        val response = getNetworkResource { repository.api.getChatThreads(threadId, page) }

        if (response is Result.Success) {
            val chatData = repository.mapper.mapWardsResponse(response.data, repository.roomId)
            collector.emit(Resource.Success(chatData))
        } else {
            // The error branch still maps response.data, so the error resource carries that data
            // along with its message.
            val chatData = repository.mapper.mapWardsResponse(response.data, repository.roomId)
            collector.emit(
                Resource.Error(
                    chatData,
                    response.message,
                    response.errorCode.orZero()
                )
            )
        }

    }
}
