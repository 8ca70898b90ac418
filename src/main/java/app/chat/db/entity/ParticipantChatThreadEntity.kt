/*
 * Membership row linking a participant to a thread. The composite key stores each pair only once,
 * and participantId gets its own index.
 */
package app.chat.db.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "participant_chat_thread",
    primaryKeys = ["chatThreadId", "participantId"],
    indices = [Index(value = ["participantId"])]
)
data class ParticipantChatThreadEntity (
    val chatThreadId: String = "",
    val participantId: String = ""
)
