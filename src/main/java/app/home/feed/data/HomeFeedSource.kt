package app.home.feed.data

import app.feed.model.FeedBundle
import app.api.model.HomeSectionResponse
import app.provider.networkbound.NetworkBoundResource

class HomeFeedSource(private val dependencies: HomeFeedDependencies) :
    NetworkBoundResource<HomeSectionResponse, HomeSectionResponse, FeedBundle>() {

    override suspend fun fetchFromNetwork(): HomeSectionResponse {
        return dependencies.cloudDataSource.getHome()
    }

    /**
     * Both conversions run the same mapper, so cached and fresh items come out identical.
     */
    override fun toFeedItemValue(cloudResponse: HomeSectionResponse): FeedBundle {
        return dependencies.mapper.map(cloudResponse)
    }

    override fun toFeedItem(cloudResponse: HomeSectionResponse): FeedBundle? {
        return dependencies.mapper.map(cloudResponse)
    }

    /**
     * The cache is never read, so every load goes to the network through fetchFromNetwork.
     */
    override fun shouldLoadFromCache(): Boolean = false
}
