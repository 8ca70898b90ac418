package app.documents.api.model

import d.f.d.a0.b

/**
 * Every field is nullable and defaults to null, so missing JSON keys do not fail parsing. folderId
 * is Any because its JSON type is not fixed.
 */
data class FileResponse(
  @b(value = "file_extension")
  val fileExtension: String? = null,
  @b(value = "file_name")
  val fileName: String? = null,
  @b(value = "file_size")
  val fileSize: String? = null,
  @b(value = "folder_id")
  val folderId: Any? = null,
  @b(value = "short_url")
  val shortUrl: String? = null,
  @b(value = "url")
  val url: String? = null
)
