/*
 * Loads staff directory pages, either as a plain listing or as a search when query text is set,
 * and maps the results to UI items through the data mapper.
 */
package app.cache.provider

import app.api.DirectoryPageCall
import app.api.DirectorySearchCall
import app.api.StaffDirectoryRepository
import app.cache.factory.StaffDataMapper
import app.di.Resource
import app.mapper.model.StaffDirectory
import app.pagination.BaseListDataSource
import com.branelor.media.staff.ui.model.StaffMemberUI
import kotlinx.coroutines.flow.Flow

class StaffPagingSource constructor(
    private val repository: StaffDirectoryRepository,
    private val staffDataMapper: StaffDataMapper,
    private val lastId: Long? = null,
    private val query: String? = null
) :
    BaseListDataSource<StaffMemberUI, StaffDirectory>() {
    /**
     * A null or empty query selects the paged call; the search call is given the page size, filter
     * id and text, but no page number.
     */
    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<StaffDirectory>> =
        if (query.isNullOrEmpty()) {
            DirectoryPageCall(
                repository,
                pageSize,
                filterId = lastId,
                page = page
            ).result
        } else {
            DirectorySearchCall(
                repository,
                pageSize,
                filterId = lastId,
                searchText = query
            ).result
        }

    override fun toItems(data: StaffDirectory): List<StaffMemberUI> =
        staffDataMapper.mapToViewType(data)

    /**
     * Both totals come straight from the response's pageSize and page fields.
     */
    override fun totalCount(data: StaffDirectory): Int = data.pageSize

    override fun totalPages(data: StaffDirectory): Int = data.page
}
