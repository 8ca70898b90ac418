/*
 * Stored form of one file, with every field nullable.
 */
package app.documents.folders.entity

data class FileEntity(
    val fileName: String?,
    val url: String?,
    val fileSize: String?,
    val fileExtension: String?
)
