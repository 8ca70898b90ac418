/*
 * Room row for the messages table, keyed by messageId. It points to its thread through
 * chatThreadId and to its author through createdBy. The attachments list passes through
 * AttachmentConverter, which is declared on the class.
 */
package app.chat.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "messages")
@TypeConverters(AttachmentConverter::class)
data class MessageEntity(
    @PrimaryKey
    @ColumnInfo(name = "messageId")
    val messageId: String,
    @ColumnInfo(name = "chatThreadId")
    val chatThreadId: String,
    @ColumnInfo(name = "content")
    val content: String,
    @ColumnInfo(name = "createdAt")
    val createdAt: String,
    @ColumnInfo(name = "attachments")
    val attachments: List<AttachmentEntity>,
    @ColumnInfo(name = "association")
    val association: AssociationEntity?,
    @ColumnInfo(name = "status")
    val status: Int,
    @ColumnInfo(name = "createdBy")
    val createdBy: String
)
