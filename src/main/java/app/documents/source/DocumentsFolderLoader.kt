package app.documents.source

import app.documents.api.model.SingleFolderResponse
import app.documents.domain.DocumentsFolder
import app.documents.folders.entity.FolderEntity
import app.provider.networkbound.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The DocumentsFolderLoader class is responsible for loading a single folder, either from the
 * network or from the local cache. Data obtained from the network is stored in the local cache.
 */
class DocumentsFolderLoader(private val sources: DocumentsRepository, private val folderId : Long) : NetworkBoundResource<SingleFolderResponse, FolderEntity, DocumentsFolder>() {
    /**
     * Converts a SingleFolderResponse object (which was received from the cloud) into a
     * DocumentsFolder object (an upper level representation). This is done using the
     * DocumentsMapper.toDocumentsFolder function.
     */
    override fun mapCloudToDomain(cloudApi: SingleFolderResponse?) = sources.mapper.toDocumentsFolder(cloudApi?.folder)

    /**
     * Converts a FolderEntity object (which was received from local memory) into a DocumentsFolder
     * object (an upper level representation). This is done using the DocumentsMapper.toDocumentsFolder
     * function.
     */
    override fun mapDiskToDomain(entity: FolderEntity?) = sources.mapper.toDocumentsFolder(entity)

    /**
     * Requests data about the folder from the cloud. The data is then converted into a
     * SingleFolderResponse object, which is then consumed by the other member functions defined
     * in this class.
     */
    override suspend fun fetchFromNetwork() = sources.cloudDataSource.getFolder(folderId)

    /**
     * Loads information from local memory about the folder. The data is then converted
     * into a FolderEntity object, which is then consumed by the other member functions defined
     * in this class.
     */
    override suspend fun loadFromDisk() =  flow {
        // The flow emits nothing when no cached folder has this id, so an uncached folder produces
        // an empty flow rather than a null value.
        sources.localDataSource.folders.find { it.id == folderId }?.let { emit(it)}
    }

    /**
     * Stores the folder in local memory.
     */
    override suspend fun saveCallResult(record: DocumentsFolder) {
        val mapper = sources.mapper
        // Nested assets and folders are converted to entities here because FolderEntity stores
        // entity types, not the domain types held by the record.
        val assets = record.assets.map(mapper::toFileEntity)
        val folders = record.folders.map(mapper::toFolderEntity)
        // The cached folder is keyed by record.folderId, so a response whose folder id differs
        // from folderId is stored under that other id and loadFromDb will not find it.
        sources.localDataSource.updateFolder(
            FolderEntity(record.folderId, record.folderName, assets, folders, record.itemsCount)
        )
    }
}
