/*
 * Adapts the pages endpoint to NetworkBoundResource: it fetches through the repository's PagesApi
 * and turns either a network reply or a disk list into a plain list of pages.
 */
package app.di.providers

import app.pages.data.api.PagesResponse
import app.pages.data.model.Page
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class PagesListConverter(
    private val remoteRepository: PagesRemoteRepository
) : NetworkBoundResource<PagesResponse, List<Page>, List<Page>>() {

    override suspend fun fetchFromNetwork(): Response<PagesResponse> {
        return remoteRepository.pagesAPI.fetchPages()
    }

    override fun mapCloudToDomain(cloud: PagesResponse?): List<Page> {
        // A null body or a reply without a pages array both give an empty list rather than null.
        return cloud?.pages ?: emptyList()
    }

    override fun mapDiskToDomain(disk: List<Page>?): List<Page> {
        return disk ?: emptyList()
    }

    /**
     * Always false, so the pages are always fetched from the network.
     */
    override fun isNetworkAllowed(): Boolean {
        return false
    }
}
