/*
 * Gson model for one message attachment. When parsing, each underscored key also accepts its
 * camelCase alternate, such as fileName for file_name, but writing always uses the underscored
 * name.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class AttachmentDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName(alternate = ["altText"], value = "alt_text")
    val altText: String? = null,

    @SerializedName(alternate = ["fileName"], value = "file_name")
    val fileName: String? = null,

    @SerializedName(alternate = ["mimeType"], value = "mime_type")
    val mimeType: String? = null,

    @SerializedName("url")
    val url: String? = null
)
