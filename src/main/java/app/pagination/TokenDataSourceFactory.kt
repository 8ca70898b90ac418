/*
 * String-keyed factory that builds each source via createDataSource, records it as
 * currentDataSource and posts it to sourceLiveData for observers to bind to its state and retry.
 * invalidateSource reaches only that newest source.
 */
package app.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

abstract class TokenDataSourceFactory<ListItem : Any, DomainType: Any, CurrentDataSource : TokenBaseListDataSource<ListItem, DomainType>> :
    DataSource.Factory<String, ListItem>() {
    var currentDataSource: CurrentDataSource? = null

    val sourceHolder: MutableLiveData<CurrentDataSource> = MutableLiveData()
    val sourceLiveData: LiveData<CurrentDataSource> = sourceHolder

    override fun create(): DataSource<String, ListItem> {
        val dataSource = createDataSource()
        currentDataSource = dataSource
        sourceHolder.postValue(dataSource)
        return dataSource
    }

    abstract fun createDataSource(): CurrentDataSource

    fun invalidateSource() {
        currentDataSource?.invalidate()
    }
}
