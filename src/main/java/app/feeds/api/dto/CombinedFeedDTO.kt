/*
 * Gson model for one entry of the combined feed, which can be either an article or a live post.
 * FeedPagingSource reads `source` to decide which UI model each entry becomes.
 */
package app.feeds.api.dto

import app.feed.repository.api.response.LiveFeedImageResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can then
 * build the object, and any key missing from the JSON stays null. `author_avatar` also accepts the
 * key `avatar`. `jid` and `filterColor` are typed `Any`, so they take whatever JSON type arrives.
 * `status` is the only mutable field.
 */
data class CombinedFeedDTO (
    @SerializedName("id")             val id             : Long? = null,
    @SerializedName("jid")            val jid            : Any? = null,
    @SerializedName("author_id")      val authorId       : Long? = null,
    @SerializedName("status")         var status         : String? = null,
    @SerializedName("title")          val title          : String? = null,
    @SerializedName("content")        val content        : String? = null,
    @SerializedName("content_text")   val contentText    : String? = null,
    @SerializedName("published_on")   val publishedOn    : String? = null,
    @SerializedName("publish_date")   val publishDate    : String? = null,
    @SerializedName("day")            val day            : String? = null,
    @SerializedName("month")          val month          : String? = null,
    @SerializedName("year")           val year           : String? = null,
    @SerializedName("time_ago")       val timeAgo        : String? = null,
    @SerializedName("author")         val author         : String? = null,
    @SerializedName("filter_name")    val filterName     : List<String>? = null,
    @SerializedName("filter_color")   val filterColor    : List<Any>?    = null,
    @SerializedName("link")           val link           : String? = null,
    @SerializedName("caption")        val caption        : String? = null,
    @SerializedName("author_avatar", alternate = ["avatar"]) val authorAvatar  : String? = null,
    @SerializedName("cover_image")    val coverImage     : String? = null,
    @SerializedName("approved")       val approved       : Boolean? = null,
    @SerializedName("to_facebook")    val toFacebook     : Boolean? = null,
    @SerializedName("to_twitter")     val toTwitter      : Boolean? = null,
    @SerializedName("snippet")        val snippet        : String? = null,
    @SerializedName("source")         val source         : String? = null,
    @SerializedName("live_feed_images") val liveFeedImages : List<LiveFeedImageResponse>? = null,
    @SerializedName("gallery_images")   val galleryImages  : List<String>? = null
)
