/*
 * Creates a chat thread on the server and returns it as a ChatThread. fetchFromNetwork posts
 * threadId and items, and mapCloudToDomain converts the reply with toMessage. saveCallResult then
 * stores the thread's participants under the id the server returned.
 */
package app.rooms.di

import retrofit2.Response
import app.chat.dto.ChatThreadDTO
import app.chat.dto.CreateChatThreadRequestBodyDTO
import app.chat.model.ChatThread
import app.provider.networkbound.NetworkBoundResource

/**
 * threadId and items are placed unchanged into the create request body.
 */
class MessageThreadFetcher(
    private val repository: MessagesThreadRepository,
    private val threadId: String,
    private val items: List<String>
) : NetworkBoundResource<ChatThreadDTO, ChatThread, ChatThread>() {

    override fun mapCloudToDomain(cloud: ChatThreadDTO?): ChatThread {
        return repository.mapper.toMessage(cloud)
    }

    override fun mapDiskToDomain(disk: ChatThread?): ChatThread {
        // A null disk value is replaced by a default ChatThread, so callers never receive null.
        return disk ?: ChatThread()
    }

    override suspend fun fetchFromNetwork(): Response<ChatThreadDTO> {
        return repository.api.createChatThread(CreateChatThreadRequestBodyDTO(threadId, items))
    }

    override suspend fun saveCallResult(item: ChatThread) {
        // Uses the id from the mapped reply, which is an empty string when the server sent none.
        repository.insertParticipants(item.participants, item.id)
    }

    /**
     * Returns false, so the network is always called and no cache is read.
     */
    override fun isNetworkAllowed() = false
}
