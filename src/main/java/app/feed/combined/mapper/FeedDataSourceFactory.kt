/*
 * Builds a fresh FeedPagingSource for the paged combined feed each time the paging factory asks
 * for one.
 */
package app.feed.combined.mapper

import app.calendar.ui.orZero
import app.feed.model2.BaseIdEntity
import app.feed.model2.CombinedFeedList
import app.feeds.repository.FeedRepository
import app.pagination.BaseListDataSource
import app.pagination.PagedDataSourceFactory

class FeedDataSourceFactory(private val repository: FeedRepository) : PagedDataSourceFactory<BaseIdEntity, CombinedFeedList, FeedPagingSource>(){
    /**
     * feedId and limit are read only in createDataSource, so set them before the next source is
     * made. A null limit passes through orZero to fit the non-null Long.
     */
    var feedId:Long? = null
    var limit:Long?=null

    override fun createDataSource(): FeedPagingSource {
      return  FeedPagingSource(repository,feedId,limit.orZero())
    }
}
