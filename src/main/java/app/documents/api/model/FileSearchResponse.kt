/*
 * Gson model of a search reply: matching files and an optional folder name.
 */
package app.documents.api.model

import com.google.gson.annotations.SerializedName

data class FileSearchResponse(
  @SerializedName(
    value = "results"
  )
  val results: List<FileResponse>? = null,
  @SerializedName(value = "folder_name")
  val folderName: String? = null
)
