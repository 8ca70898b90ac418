/*
 * Groups the home payload's events, combined feed items and menus into three lists, each empty
 * when its key is absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class HomeFeedResponse(
    @SerializedName("events")
    var events: List<EventResponse> = emptyList(),

    @SerializedName("combined_feed")
    var combinedFeed: List<CombinedFeedResponse> = emptyList(),

    @SerializedName("menus")
    var menus: List<MenuResponse> = emptyList()
)
