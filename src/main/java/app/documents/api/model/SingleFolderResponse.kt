/*
 * Gson wrapper that reads one folder from the "folder" key.
 */
package app.documents.api.model

import com.google.gson.annotations.SerializedName

data class SingleFolderResponse(
    @SerializedName(
        value = "folder"
    )
    val folder: FolderResponse? = null
)
