/*
 * Loads the current user from the whoami endpoint and maps it into a RoomsUser, publishing it on
 * the repository's user flow as a side effect of mapping. Missing fields become empty strings, and
 * the disk side always yields a blank user.
 */
package app.rooms.repository

import app.provider.networkbound.NetworkBoundResource
import app.rooms.dto.RoomsInfoDTO
import app.rooms.model.RoomsUser
import retrofit2.Response

class UserSource(val repository: RoomsRepository) : NetworkBoundResource<RoomsInfoDTO?, RoomsUser?, RoomsUser>() {

    override suspend fun fetchFromNetwork(): Response<RoomsInfoDTO> = repository.api.fetchWhoami()

    /**
     * A null response maps every field to an empty string, so the result equals RoomsUser().
     */
    override fun mapCloudToDomain(cloud: RoomsInfoDTO?): RoomsUser {
        with(repository.mapper) {
            val user = RoomsUser(
                userId = cloud?.userId ?: "",
                personId = cloud?.personId ?: "",
                districtId = cloud?.districtId ?: "",
                clientId = cloud?.clientId ?: "",
                firstName = cloud?.firstName ?: "",
                lastName = cloud?.lastName ?: "",
                email = cloud?.email ?: "",
                avatarUrl = cloud?.avatarUrl ?: "",
                entityType = cloud?.entityType ?: "",
                updatedAt = cloud?.updatedAt ?: "",
                archivedAt = cloud?.archivedAt ?: ""
            )

            // Publish the user before returning the current value
            repository.userMutable.value = user
            return repository.user.value
        }
    }

    /**
     * Ignores its argument; there is no stored user to restore.
     */
    override fun mapDiskToDomain(disk: RoomsUser?): RoomsUser = RoomsUser()

}
