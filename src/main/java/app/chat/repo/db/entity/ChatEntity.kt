package app.chat.repo.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room table "chats" keyed by the thread id. The list fields need StringListConverter, and sendAt
 * needs a Date converter.
 */
@Entity(tableName = "chats")
data class ChatEntity(
    @PrimaryKey val id: String,
    val termId: String,
    val classId: String,
    val channel: String,
    val title: String,
    val attachmentCount: Int,
    val lastMessage: String,

    val participantsIds: List<String>,
    val participantsAvatarUrl: List<String>,
    val participantNames: List<String>,

    val sendAt: Date,
    val unreadMessages: Boolean,
    val chatType: String,
    val totalParticipants: Int,
)
