/*
 * Gson model of the documents root: top-level files and folders, each of which may be null.
 */
package app.documents.api.model

import com.google.gson.annotations.SerializedName

data class RootFolderResponse(
    @SerializedName(
        value = "assets"
    )
    val assets: List<FileResponse>? = null,
    @SerializedName(
        value = "folders"
    )
    val folders: List<FolderResponse>? = null
)
