/*
 * Turns chat API responses into a stored chat entity or a paged thread model, and builds the JSON
 * command for a chat socket subscription. Both mappers leave the current user out of the
 * participant lists and replace missing fields with empty strings, zero or empty lists. Only the
 * entity path converts timestamps to Dates through parseDate; the thread model keeps them as text.
 */
package app.chat.factory

import app.calendar.ui.orTrue
import app.calendar.ui.orZero
import app.chat.factory.model.ChatThreadModel
import app.chat.factory.model.ChatThreadsModel
import app.chat.repo.api.dto.ChatDTO as ChatDto
import app.chat.repo.api.dto.ChatThreadsResponse
import app.chat.repo.db.entity.ChatEntity
import app.socket.chat.model.Subscribe
import app.socket.chat.model.SubscriptionCommand
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ChatResponseMapper {

    /**
     * Participants whose id equals userId are dropped from the id, avatar and name lists, but
     * chatType reads the first entry of the unfiltered list and totalParticipants counts everyone.
     * A name gets a space only when both parts exist: Ana and Lima give "Ana Lima", and a blank
     * first name gives "Lima". A non-numeric attachmentCount becomes null through toIntOrNull and
     * then falls back through orZero.
     */
    fun mapRoomsInfo(response: ChatDto, userId: String): ChatEntity =
        ChatEntity(
            response.id.orEmpty(),
            response.termId.orEmpty() ,
            response.classId.orEmpty(),
            response.channel.orEmpty(),
            response.title.orEmpty(),
            response.attachmentCount?.toIntOrNull().orZero(),
            response.lastMessageSent?.content.orEmpty(),
            participantsIds = response.participants?.filter { it.id != userId }?.map { it.id.orEmpty() } ?: emptyList(),
            participantsAvatarUrl = response.participants?.filter { it.id != userId }?.map { it.avatarUrl.orEmpty() }
                ?: emptyList(),
            participantNames = response.participants?.filter { it.id != userId }
                ?.map { "${it.firstName.orEmpty()}${if(it.firstName.orEmpty().isNotEmpty() && it.lastName.orEmpty().isNotEmpty()) " " + it.lastName else it.lastName.orEmpty() }"}
                ?: emptyList(),
            sendAt = parseDate(response.lastMessageSent?.createdAt.orEmpty()),
            chatType = response.participants?.firstOrNull()?.participantType.orEmpty(),
            totalParticipants = response.participants?.size.orZero(),
            unreadMessages = response.unreadMessages.orTrue()
        )

    /**
     * A null response or thread list yields an empty list with empty page tokens, and a missing
     * page count becomes 1. The current user is matched against each participant's userId field,
     * not its id.
     */
    fun mapWardsResponse(response: ChatThreadsResponse?, userId: String): ChatThreadsModel =
        ChatThreadsModel(
            chatThreads = response?.chatThreads?.map {
                ChatThreadModel(
                    id = it?.id.orEmpty(),
                    termId = it?.termId.orEmpty(),
                    classId = it?.classId.orEmpty(),
                    channel = it?.channel.orEmpty(),
                    title = it?.title.orEmpty(),
                    attachmentCount = it?.attachmentCount.orEmpty(),
                    lastMessage = it?.lastMessageSent?.content.orEmpty(),
                    ids = it?.participants?.filter { it.userId != userId }?.map { it.id.orEmpty() } ?: emptyList(),
                    avatars = it?.participants?.filter { it.userId != userId }?.map { it.avatarUrl.orEmpty() }
                        ?: emptyList(),
                    usersName = it?.participants?.filter { it.userId != userId }
                        ?.map { "${it.firstName.orEmpty()}${if(it.firstName.orEmpty().isNotEmpty() && it.lastName.orEmpty().isNotEmpty()) " " + it.lastName else it.lastName.orEmpty() }"}
                        ?: emptyList(),
                    sendAt = it?.lastMessageSent?.createdAt.orEmpty(),
                    participantsCount = it?.participants?.firstOrNull()?.participantType.orEmpty(),
                    participantsType = it?.participants?.size.orZero(),
                    unreadMessages = it?.unreadMessages.orTrue()
                )
            } ?: emptyList(),
            nextToken = response?.nextPageToken.orEmpty(),
            previousToken = response?.previousPageToken.orEmpty(),
            totalItems = response?.pageInfo?.totalItems?.toInt().orZero(),
            totalPages = response?.pageInfo?.totalPages?.toInt() ?: 1
        )

    /**
     * Parses UTC timestamps that end in a literal Z. An empty string returns the current time, and
     * non-empty text that doesn't match makes parse throw ParseException to the caller.
     */
    fun parseDate(date: String): Date =
        if (date.isNotEmpty()) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
            ?: Date()
        } else {
            Date()
        }

    fun buildSubscriptionQuery(id: String): String {
        val gson = Gson()
        // The inner JSON becomes a string field of the outer command, so it is escaped twice,
        // which is why the replacements below look for doubled backslashes.
        val subscribe = gson.toJson(Subscribe(chatSubscription = id))

        // Drops escaped newlines and restores the '=' that Gson escapes
        return gson.toJson(SubscriptionCommand(identifier = subscribe)).replace("\\\\n", "").replace("\\\\u003d", "=")
    }

}
