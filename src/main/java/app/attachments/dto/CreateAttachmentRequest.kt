package app.attachments.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/{sectionName}/attachments; only images send a relationship type.
 */
data class CreateAttachmentRequest(
    @SerializedName("file_name") val name: String? = null,
    @SerializedName("mime_type") val mime_type: String? = null,
    @SerializedName("relationship_type") val relationship_type: String? = null,
)
