/*
 * Turns database chat entities into list models, one for one and in the same order. Absent text
 * and list fields become empty values, and the send time is rendered as a UTC string.
 */
package app.chat.provider

import androidx.arch.core.util.Function
import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.chat.repo.db.entity.ChatEntity
import app.rooms.messages.list.provider.model.Chat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MessagesMapper(private val repository: ChatRepository) : Function<List<ChatEntity>, List<Chat>> {
    override fun apply(page: List<ChatEntity>): List<Chat> {
        return page.map {

            // An entity without a send time is shown as sent now.
            val sendAt = it?.sendAt?: Date()
            // The pattern prints a literal Z rather than the zone, so the output is correct only
            // because the zone is set to UTC below.
            val dateSent = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.S'Z'",
                Locale.getDefault()
            )
            dateSent.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = dateSent.format(sendAt)

            Chat(
                id = it?.chatId ?: "",
                termId = it?.termId?: "",
                classId = it?.classId?: "",
                channel = it?.channel?: "",
                title = it?.title ?: "",
                attachmentCount = it?.attachmentCount.orZero().toString(),
                lastMessageSent = it?.lastMessage?: "",
                participantsAvatarUrl = it?.participantsAvatarUrl?: listOf(),
                participantsNames = it?.participantNames?: listOf(),
                participantsIds = it?.participantsIds?: listOf(),
                lastMessageSentAt = formattedDate,
                unreadMessages = it?.unreadMessages.orFalse(),
                chatType = it?.chatType?: "",
                totalParticipants = it?.totalParticipants.orZero()
            )
        }
    }
}
