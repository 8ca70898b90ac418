/*
 * Gson wrapper pairing the `combined_feeds` list with pagination metadata.
 */
package app.feeds.api.dto

import d.a.i.paging.PaginatedResponse
import com.google.gson.annotations.SerializedName

data class CombinedFeedListDTO(
    @SerializedName("combined_feeds") val combinedFeeds: List<CombinedFeedDTO>? = null,
    @SerializedName("meta") val meta: PaginatedResponse? = null
)
