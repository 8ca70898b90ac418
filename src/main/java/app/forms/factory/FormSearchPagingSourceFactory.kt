/*
 * Builds a new search data source on each call, bound to the value searchText holds at that
 * moment.
 */
package app.forms.factory

import app.forms.data.local.FormUIMapper
import app.forms.model2.FormsPage
import app.forms.model.FormUI
import app.forms.repository.FormsV2Repository
import app.pagination.BaseListDataSource
import app.pagination.PagedDataSourceFactory

class FormSearchPagingSourceFactory (
    private val repository: FormsV2Repository,
    private val mapper: FormUIMapper,
    ) : PagedDataSourceFactory<FormUI, FormsPage, BaseListDataSource<FormUI, FormsPage>>() {
        /**
         * Changing this affects only sources created afterwards; a source that already exists
         * keeps the old text.
         */
        var searchText = ""

    override fun createDataSource(): BaseListDataSource<FormUI, FormsPage> {
        return FormSearchPagingSource(repository, mapper, searchText)
    }
}
