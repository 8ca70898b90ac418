/*
 * Groups the home API and feed mapper that HomeFeedSource reads.
 */
package app.home.feed.data

import app.feed.mapper.FeedMapper
import app.api2.HomeApi

class HomeFeedDependencies(
    val cloudDataSource: HomeApi,
    val mapper: FeedMapper,
)
