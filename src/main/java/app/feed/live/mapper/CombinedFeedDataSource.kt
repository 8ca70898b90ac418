/*
 * Supplies pages of live-feed items for one filter id fixed at construction, null included. Each
 * page request builds a LiveFeedRepository for that page index, limit and filter. The other
 * overrides read the items, total count and page count from each response.
 */
package app.feed.live.mapper

import app.di.Resource
import app.feed.domain.LiveFeedItem
import app.feed.domain.LiveFeedList
import app.feed.repository.LiveFeedDataSource
import app.feed.repository.LiveFeedRepository
import app.pagination.BaseListDataSource
import kotlinx.coroutines.flow.Flow

class CombinedFeedDataSource(private val repository: LiveFeedDataSource, private val filterId: Long?) : BaseListDataSource<LiveFeedItem, LiveFeedList>() {
    override fun fetchPage(pageLimit: Int, index: Int): Flow<Resource<LiveFeedList>> = LiveFeedRepository(repository, index, filterId, pageLimit).result
    override fun toItems(data: LiveFeedList): List<LiveFeedItem> = data.liveFeed
    override fun totalCount(data: LiveFeedList): Int = data.totalCount
    override fun totalPages(data: LiveFeedList): Int = data.totalPages
}
