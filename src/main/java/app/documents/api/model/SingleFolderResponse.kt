package app.documents.api.model

import d.f.d.a0.b

/**
 * Wraps the single-folder payload under the "folder" key; it is null if that key is missing.
 */
data class SingleFolderResponse(
    @b(
        value = "folder"
    )
    val folder: FolderResponse? = null
)
