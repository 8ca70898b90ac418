/*
 * Gson model of the content inside a submission: its text, feedback, version, creation and turn-in
 * times, and attached files. Every field is nullable.
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class ContentDTO(
	@SerializedName("id") val id: String? = null,
	@SerializedName("content") val content: String? = null,
	@SerializedName("feedback") val feedback: String? = null,
	@SerializedName("version") val version: String? = null,
	@SerializedName("createdAt") val createdAt: String? = null,
	@SerializedName("turnedAt") val turnedAt: String? = null,
	@SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
)
