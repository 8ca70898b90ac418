package app.feed.domain

import app.feed.model2.BaseIdEntity

/**
 * Every field has a default, so LiveFeed() builds an empty entry with id 0.
 */
data class LiveFeed(
  override val id: Long = 0,
  val status: String = "",
  val author: String = "",
  val time_ago: String = "",
  val avatar: String = "",
  val live_feed_images: List<LiveFeedImage> = listOf()
) : BaseIdEntity(id)
