/*
 * Gson request body for creating an attachment; Gson reads the private fields reflectively and
 * writes them under snake_case keys.
 */
package app.attachments.dto

import com.google.gson.annotations.SerializedName

data class CreateAttachmentRequestDTO constructor(
    @SerializedName("file_name") private val fileName: String? = null,
    @SerializedName("mime_type") private val mimeType: String? = null,
    @SerializedName("alt_text")  private val altText: String? = null,
)
