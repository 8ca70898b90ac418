/*
 * Gson model of one file entry, shared by search results and folder listings; folderId is untyped
 * so it accepts any JSON value.
 */
package app.documents.api.model

import com.google.gson.annotations.SerializedName

data class FileResponse(
  @SerializedName(value = "file_extension")
  val fileExtension: String? = null,
  @SerializedName(value = "file_name")
  val fileName: String? = null,
  @SerializedName(value = "file_size")
  val fileSize: String? = null,
  @SerializedName(value = "folder_id")
  val folderId: Any? = null,
  @SerializedName(value = "short_url")
  val shortUrl: String? = null,
  @SerializedName(value = "url")
  val url: String? = null
)
