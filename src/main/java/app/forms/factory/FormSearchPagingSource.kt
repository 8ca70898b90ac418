/*
 * Loads search results one page at a time for the paged form list. fetchPage requests a page for
 * the search text fixed at construction, and toItems turns that page's forms into list rows.
 */
package app.forms.factory

import app.forms.data.local.FormUIMapper
import app.forms.model.FormUI
import app.forms.model2.FormsPage
import app.forms.repository.FormsPagingSource
import app.forms.repository.FormsV2Repository
import app.pagination.BaseListDataSource

class FormSearchPagingSource(
    private val repository: FormsV2Repository,
    private val mapper: FormUIMapper,
    private val search: String,
) : BaseListDataSource<FormUI, FormsPage>() {

    override fun fetchPage(page: Int, pageSize: Int) =
        FormsPagingSource(repository, pageSize, page, search)
            .result

    override fun toItems(data: FormsPage): List<FormUI> {
        // Null text fields become empty strings, because FormUI takes only non-null strings.
        return data.forms.map{
            FormUI(
                id = it.id,
                uniqueId = it.uniqueId.orEmpty(),
                title = it.name.orEmpty(),
                status = it.status.orEmpty(),
                closeDate = it.closeDate.orEmpty()
            )
        }
    }

    override fun totalCount(data: FormsPage): Int {
        // The total item count comes from the page's size field.
        return data.size
    }

    override fun totalPages(data: FormsPage): Int {
        return data.page
    }
}
