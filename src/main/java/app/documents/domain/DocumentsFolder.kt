/*
 * Folder node of a tree that holds files and child folders; folderId is copied into the inherited
 * id only at construction.
 */
package app.documents.domain

import com.branelor.app.documents.provider.domain.models.DocumentsFile

class DocumentsFolder(
    var folderId: Long = -1L,
    @JvmField var folderName: String? = null,
    var assets: List<DocumentsFile> = emptyList(),
    var folders: List<DocumentsFolder> = emptyList(),
    @JvmField var itemsCount: Int = 0,
) : DocumentsNode(folderId)
