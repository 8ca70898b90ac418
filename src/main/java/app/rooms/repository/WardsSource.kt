/*
 * Fetches the wards available for the repository's client id, maps them to Ward values and stores
 * them on the repository. Saving also selects the first ward, which updates the request
 * interceptor; the disk side is the repository's in-memory wards flow, not storage.
 */
package app.rooms.repository

import app.provider.networkbound.NetworkBoundResource
import app.rooms.dto.WardsResponseDTO
import app.rooms.model.Ward
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response

class WardsSource(val repository: RoomsRepository) : NetworkBoundResource<WardsResponseDTO?, List<Ward>, List<Ward>>() {

    // The API expects the client id as a URN
    override suspend fun fetchFromNetwork(): Response<WardsResponseDTO> {
        // With clientId 42 this sends "urn:branelor:global:sso:client:42".
        return repository.api.fetchAvailableWards("urn:branelor:global:sso:client:" + repository.clientId)
    }

    override fun mapCloudToDomain(cloud: WardsResponseDTO?): List<Ward> {
        return with(repository.mapper) {
            // A null body or a null wards list both give an empty list.
            cloud?.wards?.map {
                Ward(
                    userId = it.userId ?: "",
                    firstName = it.firstName ?: "",
                    lastName = it.lastName ?: "",
                )
            } ?: emptyList()
        }
    }

    // Stores the wards and selects the first one by default
    override suspend fun saveCallResult(wards: List<Ward>) {
        repository.wardsMutable.value = wards
        // An empty list keeps the previous selection; reselecting the same ward changes nothing.
        if (wards.isNotEmpty()) repository.selectWard(wards.first())
    }

    override suspend fun loadFromDisk(): MutableStateFlow<List<Ward>> = repository.wardsMutable

    override fun mapDiskToDomain(disk: List<Ward>?): List<Ward> = disk ?: emptyList()

}
