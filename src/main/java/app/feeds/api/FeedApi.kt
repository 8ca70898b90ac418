/*
 * Retrofit interface for the combined-feeds endpoint. The section id fills the path, while filter,
 * page and page size go in as query parameters that Retrofit leaves out when null.
 */
package app.feeds.api

import app.feeds.api.dto.CombinedFeedListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {
    @GET("v2/s/{section_id}/combined_feeds.json")
    suspend fun getCombinedFeeds(
        @Path("section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") pageNo: Int?,
        @Query("page_size") pageSize: Int?

    ): Response<CombinedFeedListDTO>

}
