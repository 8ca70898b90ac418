/*
 * Gson model of one attached file, used by both assignments and submission content; every field is
 * nullable and defaults to null.
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class AttachmentDTO(
	@SerializedName("id") val id: String? = null,
	@SerializedName("fileName") val fileName: String? = null,
	@SerializedName("url") val url: String? = null,
	@SerializedName("mimeType") val mimeType: String? = null,
	@SerializedName("altText") val altText: String? = null,
)
