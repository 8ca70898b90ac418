/*
 * Opens a web socket subscription for the repository's room and class, and stores each incoming
 * chat update in the local database. The new connection replaces repository.socketProvider before
 * its events are read.
 */
package app.chat.provider

import android.util.Base64
import app.chat.repo.api.dto.ChatDTO as ChatDto
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class ListenToIncomingMessagesContinuation(
    private val scope: CoroutineScope,
    private val repository: ChatRepository
) {
    suspend operator fun invoke() {

        try {
            // The subscription id is the Base64 encoding of the room id and class id joined by a
            // comma.
            val id = Base64.encodeToString(
                ("${repository.roomId},${repository.classId}").toByteArray(),
                Base64.DEFAULT
            )

            repository.socketProvider = repository.webSocketFactory.connect(scope,
                repository.mapper.buildSubscriptionQuery(id)
            )
            repository.socketProvider.events?.let { flow ->
                flow.consumeEach {
                    if (it.exception == null) {
                        // A payload that fails to parse or map is dropped without ending the loop.
                        try {
                            val data =
                                Gson().fromJson(it.message?.message, ChatDto::class.java)
                            data?.let {
                                val chatData = repository.mapper.mapRoomsInfo(data, repository.roomId)
                                repository.database.upsertChat(chatData)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }

    }
}
