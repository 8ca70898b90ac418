package app.feed.model2

/**
 * Elements of the combined feed together with
 * the total number of pages and items.
 * */
data class CombinedFeedList(val elements: List<BaseIdEntity> = emptyList(), val totalPages: Int = 1, var totalCount: Int = 20)
