/*
 * Builds NewsListPagingSource instances that all share one remote source and UI mapper.
 */
package app.news.di.repository

import app.news.data.api.NewsRemoteSource
import app.news.data.local.NewsUiMapper
import app.news.data.paging.model.NewsPage
import app.pagination.PagedDataSourceFactory
import com.branelor.media.news.ui.model.NewsUI

class NewsPagingSourceFactory(
    private val repository: NewsRemoteSource,
    private val mapper: NewsUiMapper
) : PagedDataSourceFactory<NewsUI, NewsPage, NewsListPagingSource>() {

    /**
     * Read only inside createDataSource, so a change affects the next source built, not one
     * already created; null is sent as an omitted filter.
     */
    var sectionId: Long? = null
    override fun createDataSource(): NewsListPagingSource {
        return NewsListPagingSource(repository, mapper, sectionId)
    }
}
