/*
 * Holds submitted text, feedback, version, timestamps kept as strings, and attached files; each
 * field defaults to empty.
 */
package app.assignments.api.model

import com.branelor.attachments.provider.domain.Attachment

data class Content(
    val id: String = "",
    val content: String = "",
    val feedback: String = "",
    val version: String = "",
    val createdAt: String = "",
    val turnedAt: String = "",
    val attachments: List<Attachment> = emptyList(),
)
