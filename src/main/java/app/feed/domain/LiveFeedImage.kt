/*
 * One mapped feed image; every field defaults to zero or empty.
 */
package app.feed.domain

data class LiveFeedImage(
  val id: Long = 0,
  val url: String = "",
  val altText: String = "",
  val height: Int = 0,
  val width: Int = 0
)
