/*
 * Runs a staff directory text search through the repository's API and maps the response with the
 * repository's mapper, supplying these steps as NetworkBoundResource hooks.
 */
package app.api

import app.api.response.StaffDirectoryResponse
import app.mapper.model.StaffDirectory
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class DirectorySearchCall(
    private val repository: StaffDirectoryRepository,
    private val pageSize: Int,
    private val filterId: Long?,
    private val searchText: String?
) : NetworkBoundResource<StaffDirectoryResponse, StaffDirectory, StaffDirectory>(

) {

    override fun isNetworkAllowed(): Boolean {
        return false
    }

    override suspend fun fetchFromNetwork(): Response<StaffDirectoryResponse> {
        // Only filterId and searchText are sent, and pageSize is used just for mapping.
        return repository.api.searchDirectories(filterId, searchText)
    }

    override fun mapCloudToDomain(entity: StaffDirectoryResponse?): StaffDirectory {
        return repository.mapper.toDirectory(entity, pageSize)
    }

    override fun mapDiskToDomain(entity: StaffDirectory?): StaffDirectory {
        // The disk entity is ignored and an empty StaffDirectory is returned.
        return StaffDirectory()
    }

}
