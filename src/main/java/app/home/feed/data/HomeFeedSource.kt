/*
 * Supplies home feed data through NetworkBoundResource: getHome on the API fetches a
 * HomeSectionResponse, and both mapping hooks turn it into a FeedBundle with the shared mapper.
 */
package app.home.feed.data

import app.feed.model.FeedBundle
import app.api.model.HomeSectionResponse
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class HomeFeedSource(private val dependencies: HomeFeedDependencies) :
    NetworkBoundResource<HomeSectionResponse, HomeSectionResponse, FeedBundle>() {

    override suspend fun fetchFromNetwork(): Response<HomeSectionResponse> {
        return dependencies.cloudDataSource.getHome()
    }

    override fun mapCloudToDomain(cloudResponse: HomeSectionResponse?): FeedBundle {
        return dependencies.mapper.map(cloudResponse)
    }

    /**
     * Cloud and disk data share the HomeSectionResponse type, so the same mapper call serves both,
     * and the nullable input goes to the mapper unchanged.
     */
    override fun mapDiskToDomain(cloudResponse: HomeSectionResponse?): FeedBundle {
        return dependencies.mapper.map(cloudResponse)
    }

    /**
     * Fixed at false for every instance.
     */
    override fun isNetworkAllowed(): Boolean = false
}
