package app.feed.model

import app.dining.model.DiningMenuItem
import app.events.data.Event

/**
 * Domain model bundle for feed data
 */
class FeedBundle(
    val events: List<Event> = emptyList(),
    val combined: List<CombinedFeed> = emptyList(),
    val menus: List<DiningMenuItem> = emptyList(),
    val meta: Meta = Meta()
)
