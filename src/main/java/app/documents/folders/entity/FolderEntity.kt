/*
 * Stored folder form nesting files and subfolders; only id is non-null.
 */
package app.documents.folders.entity

data class FolderEntity(
    val id: Long,
    val folderName: String?,
    val assets: List<FileEntity>?,
    val folders: List<FolderEntity>?,
    val itemsCount: Int?
)
