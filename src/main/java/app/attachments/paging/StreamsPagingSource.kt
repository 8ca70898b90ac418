/*
 * Loads one page of streams for a class through NetworkBoundResource: fetchFromNetwork asks the
 * repository's API for pageSize streams of the optional streamType, and mapCloudToDomain turns the
 * StreamListDTO into a StreamList.
 */
package app.attachments.paging

import app.provider.networkbound.NetworkBoundResource
import app.stream.data.dto.StreamList
import app.stream.data.dto.StreamListDTO
import retrofit2.Response

class StreamsPagingSource(
    private val repository: AttachmentsRepository,
    private val classId: String,
    private val pageSize: Int,
    private val streamType: String?
) : NetworkBoundResource<StreamListDTO, StreamList, StreamList>() {
    override fun isNetworkAllowed(): Boolean {
        return false
    }

    /**
     * Ignores the key and returns a new empty StreamList every time, so the disk side never
     * carries stream data.
     */
    override fun mapDiskToDomain(key: StreamList?): StreamList {
        return StreamList()
    }

    override fun mapCloudToDomain(data: StreamListDTO?): StreamList {
        return repository.mapper.streamListDtoToStreamList(data)
    }

    override suspend fun fetchFromNetwork(): Response<StreamListDTO> {
        val apiResponse = repository.api.fetchStreams(classId, pageSize, streamType)
        return apiResponse
    }

    /** The page's states: loading, then the page or the error. */
    val flow get() = result
}
