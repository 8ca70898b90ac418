/*
 * Fetches one fixed page of live feed entries for NetworkBoundResource. fetchFromNetwork calls the
 * API with the constructor's filter, page and size, and mapCloudToDomain converts the nullable
 * response into a LiveFeedList. The disk type is Any, and mapDiskToDomain ignores its input and
 * always returns an empty default list. Another page or filter needs a new instance.
 */
package app.feed.repository

import app.calendar.ui.orZero
import app.feed.domain.LiveFeedItem
import app.feed.domain.LiveFeedImage
import app.feed.domain.LiveFeedList
import app.feed.repository.api.response.LiveFeedListResponse
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class LiveFeedRepository(
  private val source: LiveFeedDataSource,
  private val pageSize: Int,
  private val filterId: Long?,
  private val page: Int
) : NetworkBoundResource<LiveFeedListResponse, Any, LiveFeedList>() {

  override fun isNetworkAllowed(): Boolean {
    return false
  }

  /**
   * Retrofit leaves a null filterId out of the query string rather than sending it.
   */
  override suspend fun fetchFromNetwork(): Response<LiveFeedListResponse> {
    return source.api.fetchLiveFeeds(
        filter_id = filterId,
        page = page,
        page_size = pageSize)
  }

  override fun mapDiskToDomain(disk: Any?): LiveFeedList {
    return LiveFeedList()
  }

  /**
   * A null response or missing list gives an empty list. Null text fields become empty strings,
   * null ids become zero via orZero, and null image lists become empty.
   */
  override fun mapCloudToDomain(cloud: LiveFeedListResponse?): LiveFeedList {
    val data = mutableListOf<LiveFeedItem>()
    cloud?.liveFeed?.forEach { response ->
      data.add(
          LiveFeedItem(
              id = response.id.orZero(),
              status = response.status ?: "",
              author = response.author ?: "",
              timeAgo = response.time_ago ?: "",
              avatar = response.avatar ?: "",
              liveFeedImages = response.live_feed_images?.map {
                // Images without known dimensions fall back to 400
                LiveFeedImage(
                    id = it.id.orZero(),
                    url = it.url ?: "",
                    altText = it.alt_text ?: "",
                    height = it.height ?: 400,
                    width = it.width ?: 400
                )
              } ?: listOf()
          )
      )
    }
    // Passes the mapped entry count, so 7 entries with pageSize 20 give computePageOffset(meta, 7,
    // 20), where meta may be null.
    val pageOffset = source.mapper.computePageOffset(cloud?.meta, data.size, pageSize)
    // Arguments are positional: page goes into totalPages and offset into totalCount.
    return LiveFeedList(data, pageOffset.page, pageOffset.offset)
  }
}
