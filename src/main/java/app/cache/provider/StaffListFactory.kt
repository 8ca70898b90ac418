/*
 * Builds paging sources for the staff list that carry the current filter id and search text;
 * updateFilter stores new values and invalidates, so the next source is created with them.
 */
package app.cache.provider

import app.api.StaffDirectoryRepository
import app.cache.factory.StaffDataMapper
import app.mapper.model.StaffDirectory
import app.pagination.PagedDataSourceFactory
import com.branelor.media.staff.ui.model.StaffMemberUI

class StaffListFactory constructor(
    private val repository: StaffDirectoryRepository,
    private val staffDataMapper: StaffDataMapper
) : PagedDataSourceFactory<StaffMemberUI, StaffDirectory, StaffPagingSource>() {
    var lastId: Long? = null
    var query: String? = null

    override fun createDataSource(): StaffPagingSource =
        StaffPagingSource(repository, staffDataMapper, lastId = lastId, query = query)

    fun updateFilter(id: Long? = null, query: String? = null) {
        if (id != lastId) {
            lastId = id
        }
        if (query != this.query) {
            this.query = query
        }
        // Invalidation runs even when neither value changed, which forces a reload.
        invalidateSource()
    }
}
