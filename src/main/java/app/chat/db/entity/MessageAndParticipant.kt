/*
 * Query result pairing a message row with the participant whose id equals its createdBy.
 */
package app.chat.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class MessageAndParticipant(
    @Embedded val message: MessageEntity?,
    @Relation(parentColumn = "createdBy", entityColumn = "id")
    val participant: ParticipantEntity?
)
