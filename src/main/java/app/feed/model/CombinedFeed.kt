/*
 * Holds one combined feed entry as a Parcelable with mutable properties, which lets it travel
 * between Android components. FeedMapper fills it from the API response, and a no-arg constructor
 * gives a default instance.
 */
package app.feed.model

import android.os.Parcelable
import app.feed.repository.api.response.LiveFeedImageResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CombinedFeed(
    var id: Long,
    var title: String,
    var content: String,
    var content_text: String,
    var status: String,
    var timeAgo: String,
    var author: String,
    var author_avatar: String,
    var coverImage: String,
    var link: String,
    var source: String,
    var live_feed_images: List<LiveFeedImageResponse>?,
    var gallery_images: List<String>?,
    var imageLarge: String
) : Parcelable {
    // No-arg constructor
    constructor() : this(
        id = 0L,
        title = "",
        content = "",
        content_text = "",
        status = "",
        timeAgo = "",
        author = "null",
        author_avatar = "",
        coverImage = "",
        link = "",
        source = "",
        live_feed_images = emptyList(),
        gallery_images = emptyList(),
        imageLarge = ""
    )

}
