/*
 * Adapts remote article pages to the generic list data source. Each fetchPage call builds a fresh
 * NewsRemotePagingSource for the requested page, with this source's filter, and returns its result
 * flow. toItems turns each article into a NewsUI, and the count methods read NewsPage fields
 * directly.
 */
package app.news.di.repository

import app.news.data.api.NewsRemotePagingSource
import app.news.data.api.NewsRemoteSource
import app.news.data.local.NewsUiMapper
import app.news.data.paging.model.NewsPage
import app.di.Resource
import app.pagination.BaseListDataSource
import com.branelor.media.news.ui.model.NewsUI
import kotlinx.coroutines.flow.Flow

class NewsListPagingSource(
    private val repository: NewsRemoteSource,
    private val mapper: NewsUiMapper,
    private val filterId: Long?
) :
    BaseListDataSource<NewsUI, NewsPage>() {

    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<NewsPage>> {
        return NewsRemotePagingSource(repository, pageSize, filterId, page).result
    }

    /**
     * Nullable article fields become empty strings or an empty gallery list; id, title and content
     * pass through unchanged.
     */
    override fun toItems(data: NewsPage) =
        data.directory.map {
            NewsUI(
                it.id,
                it.title,
                it.content,
                it.content_text ?: "",
                it.time_ago ?: "",
                it.author ?: "",
                it.author_avatar ?: "",
                it.cover_image ?: "",
                it.link ?: "",
                it.gallery_images ?: emptyList()
            )
        }

    override fun totalCount(data: NewsPage) = data.totalCount
    override fun totalPages(data: NewsPage) = data.pageNumber
}
