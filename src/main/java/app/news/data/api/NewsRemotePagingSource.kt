/*
 * Loads one page of articles over the network and turns the response into a NewsPage for the
 * NetworkBoundResource pipeline. The filter, page number and page size are fixed at construction.
 * Mapping swaps each missing article field for a zero or empty default, then asks the shared page
 * calculator for the page and offset.
 */
package app.news.data.api

import app.news.data.paging.model.NewsPage
import app.news.response.NewsArticlesResponse
import app.provider.networkbound.NetworkBoundResource
import com.branelor.media.news.provider.domain.models.NewsArticle
import retrofit2.Response

class NewsRemotePagingSource(
    private val api: NewsRemoteSource,
    private val pageSize: Int,
    private val filterId: Long?,
    private val pageNumber: Int
) : NetworkBoundResource<NewsArticlesResponse, Any, NewsPage>() {

    override fun isNetworkAllowed(): Boolean = false

    override suspend fun fetchFromNetwork(): Response<NewsArticlesResponse> =
        api.api.fetchArticles(filterId, pageNumber, pageSize)


    override fun mapCloudToDomain(response: NewsArticlesResponse?): NewsPage {
        // A null response or null article list yields an empty list, so the calculator still runs
        // with zero articles.
        val articles = response?.articles?.map {
            NewsArticle(
                it.id ?: 0L,
                it.title ?: "",
                it.content ?: "",
                it.content_text ?: "",
                it.time_ago ?: "",
                it.author ?: "",
                it.author_avatar ?:"",
                it.cover_image ?: "",
                it.link ?: "",
                it.gallery_images ?: ArrayList()
            )
        } ?: ArrayList()

        val pageSelector = api.mapper.computePageOffset(response?.meta, articles.size, pageSize)

        return NewsPage(articles, pageSelector.page, pageSelector.offset)
    }

    /**
     * No disk data is read; this path always yields a default, empty NewsPage.
     */
    override fun mapDiskToDomain(response: Any?): NewsPage {
        return NewsPage()
    }
}
