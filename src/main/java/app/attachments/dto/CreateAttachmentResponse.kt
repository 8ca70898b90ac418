/*
 * Gson model of the attachment-creation reply; every field is nullable and stays null when its
 * JSON key is absent, and most keys are camelCase though the properties are snake_case.
 */
package app.attachments.dto

import com.google.gson.annotations.SerializedName

data class CreateAttachmentResponse (

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("presignedUrl")
    val presigned_url: String? = null,

    @SerializedName("publicUrl")
    val public_url: String? = null,

    @SerializedName("fileName")
    val file_name: String? = null,

    @SerializedName("mimeType")
    val mime_type: String? = null,

    @SerializedName("alt_text")
    private val alt_text: String? = null
 )
