/*
 * Declares the suspend and streaming operations on the local chat store for participants, messages
 * and thread memberships. Writes are suspend calls, so they must run inside a coroutine. Messages
 * are read back paired with the participant who created them, in three ways: paged per thread,
 * looked up once by id, or observed per thread as a Flow.
 */
package app.chat.db.dao

import androidx.paging.DataSource
import app.chat.db.entity.MessageAndParticipant
import app.chat.db.entity.MessageEntity
import app.chat.db.entity.ParticipantChatThreadEntity
import app.chat.db.entity.ParticipantEntity
import kotlinx.coroutines.flow.Flow

interface ChatRepository {

    suspend fun insertParticipant(participant: ParticipantEntity)
    suspend fun insertParticipants(participants: List<ParticipantEntity>)

    suspend fun insertMessage(message: MessageEntity) : Long
    suspend fun updateMessage(message: MessageEntity)
    suspend fun deleteMessage(messageId: String)

    suspend fun insertParticipantChatThread(participantChatThread: ParticipantChatThreadEntity)
    suspend fun deleteChatThread(chatThreadId: String)

    fun messagesPagingSource(chatThreadId: String): DataSource.Factory<Int, MessageAndParticipant>
    suspend fun getMessageAndParticipant(messageId: String): MessageAndParticipant
    fun observeMessagesAndParticipants(chatThreadId: String): Flow<List<MessageAndParticipant>>

    suspend fun insertMessages(messages: List<MessageEntity>)
    suspend fun insertParticipantChatThreads(participantChatThreads: List<ParticipantChatThreadEntity>)
}
