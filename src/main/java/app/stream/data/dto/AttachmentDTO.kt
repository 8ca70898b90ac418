/*
 * Gson model for one attachment in a JSON response. Each field takes the JSON key named in its
 * annotation, and every field is nullable and defaults to null.
 */
package app.stream.data.dto

import com.google.gson.annotations.SerializedName

data class AttachmentDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("mimeType")
    val mimeType: String? = null,
    @SerializedName("altText")
    val altText: String? = null
)
