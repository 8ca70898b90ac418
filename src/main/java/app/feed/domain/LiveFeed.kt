package app.feed.domain

import app.feed.model2.BaseIdEntity

/**
 * Every field has a default, so LiveFeedItem() builds an empty entry with id 0.
 */
data class LiveFeedItem(
  val id: Long = 0,
  val status: String = "",
  val author: String = "",
  val timeAgo: String = "",
  val avatar: String = "",
  val liveFeedImages: List<LiveFeedImage> = listOf()
) : BaseIdEntity(id)
