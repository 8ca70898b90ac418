/*
 * Creates live-feed data sources. Each source captures filterId at creation, so a changed filterId
 * takes effect only once a new source is created.
 */
package app.feed.live.mapper

import app.feed.domain.LiveFeedItem
import app.feed.domain.LiveFeedList
import app.feed.repository.LiveFeedDataSource
import app.pagination.PagedDataSourceFactory

class CombinedFeedFactory (private val repository: LiveFeedDataSource): PagedDataSourceFactory<LiveFeedItem, LiveFeedList, CombinedFeedDataSource>() {
    var filterId: Long? = null

    override fun createDataSource() = CombinedFeedDataSource(repository, filterId)
}
