/*
 * Loads dining menu pages for the list base class by wrapping MenuPagingSource, and tracks the day
 * reported by successful pages in a state flow. Each fetchPage call builds a new paging source
 * from the repository, page size, optional pageId and page number, passing its results through
 * unchanged. toItems gives the base class each page's directory as its items.
 */
package app.core.providers

import app.di.Resource
import app.dining.model.DiningDay
import app.dining.model.DiningMenuItem as Menu
import app.dining.model.DiningMenuPage
import app.network.repository.MenuDependencies
import app.network.repository.MenuPagingSource
import app.pagination.BaseListDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

class DiningPaginationDataSource(
    val repository: MenuDependencies,
    val pageId: Long?,
) :
    BaseListDataSource<Menu, DiningMenuPage>() {

    /**
     * Starts as an empty DiningDay with both labels null, so collectors get this placeholder
     * before any page loads.
     */
    val selectedDay = MutableStateFlow(DiningDay())

    override fun fetchPage(pageNo: Int, pageSize: Int): Flow<Resource<DiningMenuPage>> {
        return MenuPagingSource(
            repository,
            pageSize,
            pageId,
            pageNo
        ).result.onEach {
            // Publish the day reported by a loaded page when it changes
            if(it is Resource.Success) {
                val day = it.data.day
                // DiningDay does not override equals, so this compares references, and a new
                // instance with identical labels still replaces the value.
                if(day != null && selectedDay.value != day) {
                    selectedDay.value = day
                }
            }
        }
    }

    override fun toItems(data: DiningMenuPage): List<Menu> {
        return data.directory
    }

    override fun totalCount(data: DiningMenuPage): Int {
        return data.totalPages
    }

    override fun totalPages(data: DiningMenuPage): Int {
        // page holds the number of the "last" link's page, so it is the total page count.
        return data.page
    }
}
