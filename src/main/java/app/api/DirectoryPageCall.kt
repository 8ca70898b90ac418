/*
 * Fetches one page of the staff directory through the repository's API and maps it with the
 * repository's mapper, supplying these steps as NetworkBoundResource hooks.
 */
package app.api

import app.api.response.StaffDirectoryResponse
import app.mapper.model.StaffDirectory
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class DirectoryPageCall(
    private val repository: StaffDirectoryRepository,
    private val pageSize: Int,
    private val filterId: Long?,
    private val page: Int
) : NetworkBoundResource<StaffDirectoryResponse, StaffDirectory, StaffDirectory>(

) {

    override fun isNetworkAllowed(): Boolean {
        return false
    }

    override suspend fun fetchFromNetwork(): Response<StaffDirectoryResponse> {
        return repository.api.listDirectories(filterId, page, pageSize)
    }

    override fun mapCloudToDomain(entity: StaffDirectoryResponse?): StaffDirectory {
        // pageSize goes to the mapper, which uses it with the result count to compute the next
        // page.
        return repository.mapper.toDirectory(entity, pageSize)
    }

    override fun mapDiskToDomain(entity: StaffDirectory?): StaffDirectory {
        // The disk entity is ignored, so the result is an empty StaffDirectory with page 1 and
        // pageSize 1.
        return StaffDirectory()
    }

}
