/*
 * Adapts a Flow-returning page fetch to PageKeyedDataSource, with integer page keys starting at 1.
 * loadInitial and loadAfter collect fetchPage on a scope tied to job. They convert each Success
 * with toItems, hand the items to the paging callback and post every Loading, Success or Error to
 * state; only loadInitial also posts to refreshState. An Error stores a retryAction that reruns
 * the failed load, and invalidate cancels the scope so pending collections stop.
 */
package app.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.di.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseListDataSource<ListItem : Any, DomainType : Any> :
    PageKeyedDataSource<Int, ListItem>() {

    companion object {
        private const val startingPage = 1
    }

    /**
     * Public so owners can cancel loading; because scope's context contains this job, cancelling
     * it also cancels every coroutine launched below.
     */
    val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Set on each Error to rerun the failed load with the same params and callback. loadAfter
     * clears it on Success, but loadInitial leaves it as it was.
     */
    var retryAction: (() -> Any)? = null

    /**
     * state reflects every load, while refreshState below only reflects the initial load.
     */
    private val stateLive: MutableLiveData<Resource<Any>> = MutableLiveData()
    val state: LiveData<Resource<Any>> = stateLive

    private val refreshLive: MutableLiveData<Resource<Any>> = MutableLiveData()
    val refreshState: LiveData<Resource<Any>> = refreshLive

    abstract fun fetchPage(
        page: Int,
        pageSize: Int
    ): Flow<Resource<DomainType>>

    /**
     * A method to convert the type of list that is being used.
     */
    abstract fun toItems(data: DomainType): List<ListItem>

    abstract fun totalCount(data: DomainType): Int

    abstract fun totalPages(data: DomainType): Int

    override fun invalidate() {
        super.invalidate()
        // Stops any collection still running, so a source the paging library has dropped posts no
        // further results or state.
        scope.cancel()
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ListItem>
    ) {
        scope.launch(Dispatchers.IO) {
            // The first page requests only a third of requestedLoadSize. For example,
            // requestedLoadSize 60 fetches page 1 with a page size of 20.
            fetchPage(startingPage, params.requestedLoadSize / 3).collect {
                when (it) {
                    is Resource.Success -> {
                        val items = toItems(it.data)
                        // An empty first page hands over an empty list: paging 3 delivers a list
                        // only through onResult.
                        if (items.isNotEmpty()) {
                            callback.onResult(
                                items,
                                0,
                                totalCount(it.data),
                                null,
                                if (totalCount(it.data) > params.requestedLoadSize / 3) {
                                    startingPage + 1
                                } else {
                                    null
                                }
                            )
                        } else {
                            callback.onResult(items, 0, 0, null, null)
                        }
                        val success = Resource.Success(Any())
                        stateLive.postValue(success)
                        refreshLive.postValue(success)
                    }

                    is Resource.Error -> {
                        // Captures the original params and callback, so a retry repeats this same
                        // initial load.
                        retryAction = {
                            loadInitial(params, callback)
                        }
                        val error = Resource.Error(Any(), it.message, it.errorCode)
                        stateLive.postValue(error)
                        refreshLive.postValue(error)
                    }

                    is Resource.Loading -> {
                        val loading = Resource.Loading(Any())
                        stateLive.postValue(loading)

                        refreshLive.postValue(loading)
                    }
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
        scope.launch(Dispatchers.IO) {
            // Later pages request the full requestedLoadSize, not the third used by loadInitial.
            fetchPage(params.key, params.requestedLoadSize).collect {
                when (it) {
                    is Resource.Success -> {
                        retryAction = null
                        val items = toItems(it.data)
                        // A key beyond totalPages becomes null, which ends appending. For example,
                        // key 2 with totalPages 3 gives 3, and key 3 gives null.
                        val key = if (params.key + 1 > totalPages(it.data)) {
                            null
                        } else {
                            params.key + 1
                        }

                        callback.onResult(items, key)

                        stateLive.postValue(Resource.Success(Any()))
                    }

                    is Resource.Error -> {
                        retryAction = {
                            loadAfter(params, callback)
                        }
                        stateLive.postValue(
                            Resource.Error(Any(), it.message, it.errorCode)
                        )
                    }

                    is Resource.Loading -> {
                        stateLive.postValue(Resource.Loading(Any()))
                    }
                }
            }
        }
    }

    /**
     * Left empty because loadInitial always passes null as the previous key, so pages are only
     * ever appended.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
    }
}
