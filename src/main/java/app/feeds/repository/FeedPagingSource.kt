/*
 * Loads one page of combined feeds for a section through NetworkBoundResource. fetchFromNetwork
 * calls FeedApi with the constructor's section, filter, page and size values. mapCloudToDomain
 * turns each DTO into a NewsUI or a LiveFeedItem and derives the page count and an estimated total
 * from the response metadata. mapDiskToDomain returns an empty list whatever it is given, and
 * isNetworkAllowed returns false.
 */
package app.feeds.repository

import app.calendar.ui.orZero
import app.feed.combined.api.FeedsHolder
import app.feed.domain.LiveFeedImage
import app.feed.domain.LiveFeedItem
import app.feed.model2.BaseIdEntity
import app.feed.model2.CombinedFeedList
import app.feeds.api.dto.CombinedFeedListDTO
import app.provider.networkbound.NetworkBoundResource
import com.branelor.media.news.ui.model.NewsUI
import retrofit2.Response

class FeedPagingSource(private val repository: FeedRepository,
                       private val sectionId: Long,
                       private val filterId: Long?,
                       private val page: Int?,
                       private val pageSize: Int?)
    : NetworkBoundResource<CombinedFeedListDTO, CombinedFeedList, CombinedFeedList>() {
    override suspend fun fetchFromNetwork(): Response<CombinedFeedListDTO> {
        return  repository.api.getCombinedFeeds(sectionId, filterId, page, pageSize)
    }

    override fun mapCloudToDomain(response: CombinedFeedListDTO?): CombinedFeedList {
        val liveFeeds = with(repository.mapper) {
           response?.combinedFeeds?.map {
                // Only a source of exactly "article" yields NewsUI; any other source, null
                // included, yields LiveFeedItem. Null ids become 0 and null strings become "".
                if(it.source == "article") {
                    NewsUI (
                        it.id.orZero(),
                        it.title.orEmpty(),
                        it.content.orEmpty(),
                        it.contentText.orEmpty(),
                        it.timeAgo.orEmpty(),
                        it.author.orEmpty(),
                        it.authorAvatar.orEmpty(),
                        it.coverImage.orEmpty(),
                        it.link.orEmpty(),
                        it.galleryImages.orEmpty()
                    )
                } else{
                    // A missing image list becomes empty, and images without a height or width get
                    // 400 for that side.
                    LiveFeedItem(it.id ?: 0,
                        it.status.orEmpty(),
                        it.author.orEmpty(),
                        it.timeAgo.orEmpty(),
                        it.authorAvatar.orEmpty(),
                        it.liveFeedImages?.map { image ->
                            LiveFeedImage(image.id.orZero(),
                                image.url.orEmpty(),
                                image.alt_text.orEmpty(),
                                image.height ?: 400,
                                image.width ?: 400)
                        }.orEmpty())
                }

            }.orEmpty()
        }

        // Reads the page count from the last-page link. For example, "…?page_no=5&page_size=20"
        // gives 5, and a null or empty link gives 1. If the link has no integer after "page_no=",
        // toInt throws NumberFormatException.
        val pageNumber = response?.meta?.links?.last?.takeUnless { it.isEmpty() }?.substringAfter("page_no=")?.substringBefore("&")?.toInt() ?: 1
        return CombinedFeedList(elements = liveFeeds, totalPages = pageNumber).apply {
            // Estimates the total from a page size of 20. With 12 elements the total is 12, with
            // 20 elements and 5 pages it is 100, and with 20 elements and 1 page it is 20.
            totalCount = when {
                elements.size < 20 -> elements.size
                totalPages > 1 -> 20 * totalPages
                else -> 20
            }
        }
    }
    override fun isNetworkAllowed(): Boolean = false
    override fun mapDiskToDomain(response: CombinedFeedList?) : CombinedFeedList{
        // Builds a new empty list and never reads the value passed in.
        return CombinedFeedList()
    }
}
