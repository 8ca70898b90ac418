package app.documents.source

import app.documents.api.model.FileSearchResponse
import app.documents.domain.DocumentsFolder
import app.documents.folders.entity.FolderEntity
import app.provider.networkbound.NetworkBoundResource

/**
 * Loads the files of a folder through a file search. The resulting folder uses the id -2.
 */
class FolderContentsSource(private val sources: DocumentsRepository, private val folderId: String) : NetworkBoundResource<FileSearchResponse, FolderEntity, DocumentsFolder>() {
    /**
     * Network only: the results come from the cloud mapping and fetch below.
     */
    override fun isNetworkAllowed() = false

    override fun mapCloudToDomain(cloudApi: FileSearchResponse?) : DocumentsFolder {
        val mapper = sources.mapper
        val assets = cloudApi?.results?.map(mapper::toDocumentsFile).orEmpty()
        // The id -2 keeps search results apart from real folders and from the root at -1; search
        // results never contain subfolders.
        return DocumentsFolder(folderId = -2, folderName = cloudApi?.folderName, assets = assets, folders = emptyList())
    }

    /**
     * The cached entity is discarded, so cached search results always map to an empty folder with
     * id -2.
     */
    override fun mapDiskToDomain(entity: FolderEntity?) = DocumentsFolder(-2)

    override suspend fun fetchFromNetwork() = sources.cloudDataSource.searchFiles(folderId)
}
