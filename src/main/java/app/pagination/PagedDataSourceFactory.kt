/*
 * Builds Int-keyed paging sources through the createDataSource hook and keeps the newest one, so
 * callers can cancel its job, invalidate it or rerun its retry. Each create() replaces
 * currentDataSource and publishes it through sourceLiveData.
 */
package app.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

abstract class PagedDataSourceFactory<ListItem : Any, DomainType : Any, CurrentDataSource : BaseListDataSource<ListItem, DomainType>> :
    DataSource.Factory<Int, ListItem>() {
    var currentDataSource: CurrentDataSource? = null

    private val sourceHolder: MutableLiveData<CurrentDataSource> = MutableLiveData()
    val sourceLiveData: LiveData<CurrentDataSource> = sourceHolder

    override fun create(): DataSource<Int, ListItem> {
        val dataSource = createDataSource()
        currentDataSource = dataSource
        // postValue hands the value to the main thread later, so observers may see the new source
        // only after create() has returned it.
        sourceHolder.postValue(dataSource)
        return dataSource
    }

    abstract fun createDataSource(): CurrentDataSource

    fun cancelJob() {
        currentDataSource?.job?.cancel()
    }

    fun invalidateSource() {
        currentDataSource?.invalidate()
    }

    // Clears the pending retry before running it so it only fires once.
    fun retry() {
        val retryAction = currentDataSource?.retryAction
        currentDataSource?.retryAction = null
        retryAction?.invoke()
    }
}
