package app.documents.source

import app.documents.api.model.RootFolderResponse
import app.documents.domain.DocumentsFolder
import app.documents.folders.entity.FolderEntity
import app.provider.networkbound.NetworkBoundResource

/**
 * The RootDocumentsSource class is responsible for loading the root documents folder. Data
 * obtained from the network is stored in the local cache.
 */
class RootDocumentsSource(private val sources: DocumentsRepository) : NetworkBoundResource<RootFolderResponse, FolderEntity, DocumentsFolder>() {
    /**
     * Converts a RootFolderResponse object (which was received from the cloud) into a
     * DocumentsFolder object (an upper level representation). The assets and folders are
     * converted using the DocumentsMapper.
     */
    override fun mapCloudToDomain(cloudApi: RootFolderResponse?) : DocumentsFolder {
        val mapper = sources.mapper
        val assets = cloudApi?.assets?.map(mapper::toDocumentsFile).orEmpty()
        // A null response or missing lists become empty lists, so a failed or empty root response
        // still yields a folder with no items instead of null.
        val folders = cloudApi?.folders?.map(mapper::toDocumentsFolder).orEmpty()
        return DocumentsFolder(assets = assets, folders = folders)
    }

    /**
     * Converts a FolderEntity object (which was received from local memory) into a DocumentsFolder
     * object (an upper level representation). This is done using the DocumentsMapper.toDocumentsFolder
     * function.
     */
    override fun mapDiskToDomain(entity: FolderEntity?) = sources.mapper.toDocumentsFolder(entity)

    /**
     * Requests data about the root folder from the cloud. The data is then converted into a
     * RootFolderResponse object, which is then consumed by the other member functions defined
     * in this class.
     */
    override suspend fun fetchFromNetwork() = sources.cloudDataSource.getRootFolder()


    /**
     * Network requests are not allowed for the root folder.
     */
    override fun isNetworkAllowed() = false

    /**
     * This function is responsible for storing data about the root folder to local memory,
     * under the folder id -1. This is done by converting the new data into a format which can
     * be stored in local memory.
     */
    override suspend fun saveCallResult(record: DocumentsFolder) {
        val mapper = sources.mapper
        val assets = record.assets.map(mapper::toFileEntity)
        val folders = record.folders.map(mapper::toFolderEntity)
        // The root is stored under the fixed id -1 with no name; any other folder stored with id
        // -1 would overwrite this cache entry.
        sources.localDataSource.updateFolder(
            FolderEntity(-1, null, assets, folders, record.itemsCount)
        )
    }
}
