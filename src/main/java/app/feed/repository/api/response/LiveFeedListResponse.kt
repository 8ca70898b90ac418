/*
 * Gson shape of the list response body; either the feed list or the paging meta may be absent.
 */
package app.feed.repository.api.response

import d.a.i.paging.PaginatedResponse
import com.google.gson.annotations.SerializedName

data class LiveFeedListResponse(
    @SerializedName("live_feeds")
    val liveFeed: List<LiveFeedResponse>? = null,
    @SerializedName("meta")
    val meta: PaginatedResponse? = null
)
