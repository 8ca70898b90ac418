/*
 * Immutable display model for one stream post: author, avatar, text, date and due date fields,
 * file requirement, post type and attachments, compared by value.
 */
package app.streams.factory

import app.attachments.source.AttachmentUI

data class StreamUI(
    val id: String,
    val author: Author,
    val avatar: String,
    val title: String,
    val body: String,
    val date: String,
    val dueDate: String,
    val time: String,
    val fileRequired: Boolean,
    val postType: PostType,
    val attachments: List<AttachmentUI>
)
