/*
 * A file entry in the documents tree, mapped from JSON by Gson through the SerializedName keys;
 * every field defaults to an empty string.
 */
package com.branelor.app.documents.provider.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.documents.domain.DocumentsNode
import java.io.Serializable

@Keep
data class DocumentsFile(
    @SerializedName("url")
    val url: String = "",

    @SerializedName("file_name")
    val fileName: String = "",

    @SerializedName("file_size")
    val fileSize: String = "",

    @SerializedName("file_extension")
    val fileExtension: String = ""

    ) : DocumentsNode(), Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy; 0 means no
     * icon has been set.
     */
    var icon: Int = 0
}
