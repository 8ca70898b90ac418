/*
 * One fetch result; the repository fills the last two fields from a computed page offset.
 */
package app.feed.domain

data class LiveFeedList(
  val liveFeed: List<LiveFeedItem> = emptyList(),
  val totalPages: Int = 1,
  val totalCount: Int = 1
)
