package app.documents.api.model

import d.f.d.a0.b

/**
 * A null results field means the key was absent, which differs from an empty list.
 */
data class FileSearchResponse(
  @b(
    value = "results"
  )
  val results: List<FileResponse>? = null
)
