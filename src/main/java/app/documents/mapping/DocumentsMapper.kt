/*
 * Converts folder and file data between API responses, stored entities and domain models. Missing
 * values become empty strings, empty lists or default counts, and nested subfolders are mapped
 * recursively.
 */
package app.documents.mapping

import app.calendar.ui.orZero
import app.documents.api.model.FileResponse
import app.documents.api.model.FolderResponse
import app.documents.domain.DocumentsFolder
import app.documents.folders.entity.FileEntity
import app.documents.folders.entity.FolderEntity
import com.branelor.app.documents.provider.domain.models.DocumentsFile

class DocumentsMapper {

    /**
     * orEmpty turns each null response field into an empty string.
     */
    fun toDocumentsFile(fileResponse: FileResponse): DocumentsFile =
        DocumentsFile(
            url = fileResponse.url.orEmpty(),
            fileName = fileResponse.fileName.orEmpty(),
            fileSize = fileResponse.fileSize.orEmpty(),
            fileExtension = fileResponse.fileExtension.orEmpty()
        )

    /**
     * A null entity still produces a file, with all four fields set to empty strings.
     */
    fun toDocumentsFile(fileEntity: FileEntity?): DocumentsFile =
        DocumentsFile(
            url = fileEntity?.url.orEmpty(),
            fileName = fileEntity?.fileName.orEmpty(),
            fileSize = fileEntity?.fileSize.orEmpty(),
            fileExtension = fileEntity?.fileExtension.orEmpty()
        )

    /**
     * A null response produces an empty folder. Unlike the entity overload, a null folderName
     * stays null here. Subfolders recurse through this same function.
     */
    fun toDocumentsFolder(folderResponse: FolderResponse?): DocumentsFolder =
        DocumentsFolder(
            folderId = folderResponse?.id.orZero(),
            folderName = folderResponse?.folderName,
            assets = folderResponse?.assets?.map { toDocumentsFile(it) } ?: emptyList(),
            folders = folderResponse?.folders?.map(::toDocumentsFolder) ?: emptyList(),
            itemsCount = folderResponse?.itemsCount.orZero()
        )

    /**
     * A null name becomes an empty string and a null itemsCount becomes 0. For example, an entity
     * with assets = null maps to an empty assets list. Child folders go through toNestedFolder.
     */
    fun toDocumentsFolder(folderEntity: FolderEntity?): DocumentsFolder =
        DocumentsFolder(
            folderId = folderEntity?.id.orZero(),
            folderName = folderEntity?.folderName.orEmpty(),
            assets = folderEntity?.assets?.map { toDocumentsFile(it) } ?: emptyList(),
            folders = folderEntity?.folders?.map { toNestedFolder(it) } ?: emptyList(),
            itemsCount = folderEntity?.itemsCount ?: 0
        )

    fun toFileEntity(documentsFile: DocumentsFile): FileEntity =
        FileEntity(
            fileName = documentsFile.fileName,
            url = documentsFile.url,
            fileSize = documentsFile.fileSize,
            fileExtension = documentsFile.fileExtension
        )

    fun toFolderEntity(documentsFolder: DocumentsFolder): FolderEntity =
        FolderEntity(
            id = documentsFolder.id,
            folderName = documentsFolder.folderName,
            assets = documentsFolder.assets.map { toFileEntity(it) },
            folders = documentsFolder.folders.map(::toFolderEntity),
            itemsCount = documentsFolder.itemsCount
        )

    fun toNestedFolder(folderEntity: FolderEntity): DocumentsFolder =
        DocumentsFolder(
            folderId = folderEntity.id.orZero(),
            folderName = folderEntity.folderName.orEmpty(),
            assets = folderEntity.assets?.map { toDocumentsFile(it) } ?: emptyList(),
            folders = folderEntity.folders?.map { toNestedFolder(it) } ?: emptyList(),
            itemsCount = folderEntity.itemsCount ?: 0
        )
}
