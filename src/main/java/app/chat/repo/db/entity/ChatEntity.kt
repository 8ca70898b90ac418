/*
 * Room row for one chat thread, in the chats table that ChatDao reads and writes.
 */
package app.chat.repo.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * chatId is the primary key, so REPLACE inserts and upserts overwrite the row with that id; the
 * List and Date columns need type converters such as those in StringListConverter.
 */
@Entity(tableName = "chats")
data class ChatEntity(
    @PrimaryKey @JvmField val chatId: String,
    @JvmField val termId: String,
    @JvmField val classId: String,
    @JvmField val channel: String,
    @JvmField val title: String,
    @JvmField val attachmentCount: Int,
    @JvmField val lastMessage: String,

    @JvmField val participantsIds: List<String>,
    @JvmField val participantsAvatarUrl: List<String>,
    @JvmField val participantNames: List<String>,

    @JvmField val sendAt: Date,
    @JvmField val unreadMessages: Boolean,
    @JvmField val chatType: String,
    @JvmField val totalParticipants: Int,
)
