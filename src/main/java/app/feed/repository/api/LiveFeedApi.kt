/*
 * Retrofit endpoint for paged live feed fetches; it returns the raw Response so callers can
 * inspect the HTTP status.
 */
package app.feed.repository.api

import app.feed.repository.api.response.LiveFeedListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveFeedApi {
  /**
   * The page argument is sent under the query name page_no.
   */
  @GET("v2/s/[section_id]/live_feeds.json")
  suspend fun fetchLiveFeeds(
    @Query("filter_id") filter_id: Long?,
    @Query("page_no") page: Int,
    @Query("page_size") page_size: Int,
  ): Response<LiveFeedListResponse>
}
