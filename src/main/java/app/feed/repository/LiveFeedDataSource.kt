package app.feed.repository

import app.feed.base.LiveFeedBase
import app.feed.repository.api.LiveFeedApi

/**
 * Data source collection for the [LiveFeedRepository] class
 */
class LiveFeedDataSource(
  val api: LiveFeedApi,
  val mapper: LiveFeedBase
)
