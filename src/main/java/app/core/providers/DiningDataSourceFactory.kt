package app.core.providers

import app.dining.model.DiningMenuItem
import app.dining.model.DiningMenuPage
import app.network.repository.MenuDependencies
import app.pagination.PagedDataSourceFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class DiningDataSourceFactory(val repository: MenuDependencies) : PagedDataSourceFactory<DiningMenuItem, DiningMenuPage, DiningPaginationDataSource>() {

    var pageId: Long? = null

    // Latest created data source; its selected day is exposed through pagedFlow
    val pageState = MutableStateFlow<DiningPaginationDataSource?>(null)
    /**
     * Emits nothing until the first data source is created, since the state starts as null.
     */
    val pagedFlow = pageState.filterNotNull().flatMapLatest { it.selectedDay}

    override fun createDataSource(): DiningPaginationDataSource {
        // Every refresh builds a new source and publishes it, so pagedFlow switches to that
        // source's day.
        val dataSource = DiningPaginationDataSource(repository, pageId)
        pageState.value = dataSource
        return dataSource
    }
}
