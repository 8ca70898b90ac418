/*
 * Serves combined-feed pages to the list paging base class. Each page is delegated to the
 * repository's request class, imported as FeedPageRequest because this class shares its name. Each
 * returned CombinedFeedList is then unpacked into items and page totals.
 */
package app.feed.combined.mapper

import app.di.Resource
import app.feed.model2.BaseIdEntity
import app.feed.model2.CombinedFeedList
import app.feeds.repository.FeedPagingSource as FeedPageRequest
import app.feeds.repository.FeedRepository
import app.pagination.BaseListDataSource
import kotlinx.coroutines.flow.Flow

class FeedPagingSource(
    private val repository: FeedRepository,
    private val feedId:Long?,
    private val limit: Long
) : BaseListDataSource<BaseIdEntity, CombinedFeedList>() {

    /**
     * Builds a new request object for every page; it takes limit before feedId, the reverse of
     * this constructor's order.
     */
    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<CombinedFeedList>> = FeedPageRequest(repository,limit,feedId,page,pageSize).result

    override fun toItems(data: CombinedFeedList): List<BaseIdEntity> = data.elements

    /**
     * Totals come from each CombinedFeedList as delivered rather than being counted from items
     * held so far.
     */
    override fun totalCount(data: CombinedFeedList): Int = data.totalCount

    override fun totalPages(data: CombinedFeedList): Int = data.totalPages


}
