package app.news.di.repository

import app.news.data.api.NewsRemoteSource
import app.news.data.local.NewsUiMapper
import app.pagination.BaseListDataSource
import app.pagination.PagedDataSourceFactory

class NewsPagingSourceFactory(
    private val repository: NewsRemoteSource,
    private val mapper: NewsUiMapper
) : PagedDataSourceFactory() {

    /**
     * Read only when a data source is created, so a change takes effect on the next source.
     */
    var sectionId: Long? = null
    override fun createDataSource(): BaseListDataSource {
        return NewsListPagingSource(repository, mapper, sectionId)
    }
}
