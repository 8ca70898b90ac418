/*
 * Gives FeedPagingSource direct access to the API and the mapper.
 */
package app.feeds.repository

import app.feed.combined.local.FeedMapper
import app.feeds.api.FeedApi

class FeedRepository(val api: FeedApi, val mapper: FeedMapper) {
}
