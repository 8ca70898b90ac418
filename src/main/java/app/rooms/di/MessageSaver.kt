/*
 * Fetches the list of class attendees through the NetworkBoundResource hooks. fetchFromNetwork
 * calls getClassAttendees on the repository's API. mapCloudToDomain converts the reply with the
 * repository's mapper, and saveCallResult stores the resulting participants.
 */
package app.rooms.di

import retrofit2.Response
import app.chat.dto.ParticipantDTO
import app.chat.dto.ParticipantListDTO
import app.chat.model.ParticipantList
import app.provider.networkbound.NetworkBoundResource

class MessageSaver(private val repository: MessagesThreadRepository) :
    NetworkBoundResource<ParticipantListDTO, ParticipantList, ParticipantList>() {

    override fun mapCloudToDomain(cloud: ParticipantListDTO?): ParticipantList {
        // Only the teachers list is read, so a reply with null teachers yields an empty
        // ParticipantList.
        val items = listOf(cloud?.teachers ?: emptyList<ParticipantDTO>()).flatten().map { repository.mapper.toParticipant(it) }
        return ParticipantList(items)
    }

    override fun mapDiskToDomain(disk: ParticipantList?): ParticipantList {
        // A null disk value is replaced by a default ParticipantList, so callers never receive
        // null.
        return disk ?: ParticipantList()
    }

    override suspend fun fetchFromNetwork(): Response<ParticipantListDTO> {
        return repository.api.getClassAttendees()
    }

    override suspend fun saveCallResult(item: ParticipantList) {
        // The participants are saved with an empty thread id, because this list is not tied to any
        // thread.
        repository.insertParticipants(item.participants, "")
    }

    /**
     * Returns false, so the network is always called and no cache is read.
     */
    override fun isNetworkAllowed() = false
}
