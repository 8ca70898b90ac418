/*
 * One attachment as stored inside a message's JSON attachments column.
 */
package app.chat.db.entity

data class AttachmentEntity(
    val id: String = "",
    val altText: String = "",
    val fileName: String = "",
    val mimeType: String = "",
    val url: String = ""
)
