package app.documents.source

import app.documents.api.DocumentsApi
import app.documents.folders.FolderList
import app.documents.mapping.DocumentsMapper

/**
 * Holds the cloud and local data sources for documents and the mapper between their models.
 */
class DocumentsRepository(val cloudDataSource: DocumentsApi, val localDataSource: FolderList, val mapper: DocumentsMapper
)
