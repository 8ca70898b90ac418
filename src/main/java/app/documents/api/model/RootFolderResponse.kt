package app.documents.api.model

import d.f.d.a0.b

/**
 * Both lists default to null when absent, so callers must handle null as well as empty.
 */
data class RootFolderResponse(
    @b(
        value = "assets"
    )
    val assets: List<FileResponse>? = null,
    @b(
        value = "folders"
    )
    val folders: List<FolderResponse>? = null
)
