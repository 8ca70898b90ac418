/*
 * Base for serializable document tree nodes; Gson reads and writes id under the JSON key "id".
 */
package app.documents.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class DocumentsNode(
    @SerializedName("id")
    var id: Long = 0,
    var childFile: Boolean = false,
    var parentFolder: Boolean = false,
    var rootDirectory: Boolean = false
) : Serializable
