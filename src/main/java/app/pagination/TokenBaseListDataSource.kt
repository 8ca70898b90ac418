/*
 * Loads a list page by page using string tokens, running each fetch on a coroutine scope that ends
 * with the source. Subclasses supply fetchPage as a Flow of Resource values, plus mapItems,
 * getNextToken and getItemCount to turn one result into rows, a next token and a total. Every
 * emitted Resource is mirrored as Success, Error or Loading into pagingState, and for the first
 * page also into initialPagingState. A failed load stores a closure in retryAction that repeats
 * the same call, and retry() runs it once.
 */
package app.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.di.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class TokenBaseListDataSource<ListItem : Any, DomainType : Any> : PageKeyedDataSource<String, ListItem>() {
    // Re-runs the last failed load; set when a load reports an error.
    var retryAction: (() -> Any)? = null

    /**
     * Parent of scope; as a SupervisorJob, one failed launch does not cancel the others, while
     * cancelling it from outside stops every load.
     */
    val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun invalidate() {
        super.invalidate()
        // Stops in-flight fetches so a stale source does not feed callbacks after invalidation;
        // later launches on this scope, retries included, do not run.
        scope.cancel()
    }

    /**
     * Reports every load; initialPagingState is written only by loadInitial, so observers can tell
     * a first-page state from a later-page one.
     */
    val pagingState: MutableLiveData<Resource<Any>> = MutableLiveData()
    val initialPagingState: MutableLiveData<Resource<Any>> = MutableLiveData()

    val pagingStateLiveData: LiveData<Resource<Any>> = pagingState
    val initialPagingStateLiveData: LiveData<Resource<Any>> = initialPagingState

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, ListItem>
    ) {
        scope.launch(Dispatchers.IO) {
            // The first page always starts from an empty token and asks for 20 items, whatever
            // size params request.
            fetchPage(
                pageKey = "",
                pageSize = 20
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val data = result.data!!
                        val items = mapItems(data)
                        // An empty first page is passed on too, so it replaces the list it invalidated.
                            val totalCount = getItemCount(data)
                            val nextKey = getNextToken(data)
                            // A blank token becomes a null next key, which stops loadAfter; the
                            // null previous key means loadBefore is not called. With totalCount 55
                            // and 20 items at position 0, a list with placeholders enabled shows
                            // 35 trailing empty slots.
                            callback.onResult(
                                items,
                                0,
                                totalCount,
                                null,
                                if (nextKey.isBlank()) null else nextKey
                            )
                        val success = Resource.Success(Any())
                        pagingState.postValue(success)
                        initialPagingState.postValue(success)
                    }

                    is Resource.Error -> {
                        // Captures the same params and callback, so a retry reruns the whole
                        // first-page fetch and delivers to the original callback.
                        retryAction = { loadInitial(params, callback) }
                        val error = Resource.Error(
                            data = Any(),
                            message = result.message,
                            errorCode = result.errorCode
                        )
                        pagingState.postValue(error)
                        initialPagingState.postValue(error)
                    }

                    else -> {
                        val loading = Resource.Loading(Any())
                        pagingState.postValue(loading)
                        initialPagingState.postValue(loading)
                    }
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, ListItem>) {
        scope.launch(Dispatchers.IO) {
            fetchPage(
                pageKey = params.key,
                pageSize = params.requestedLoadSize
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        retryAction = null
                        val data = result.data!!
                        val items = mapItems(data)
                        val nextKey = getNextToken(data)
                        // As on the first page, a blank token passes a null next key and ends
                        // paging.
                        callback.onResult(items, if (nextKey.isBlank()) null else nextKey)
                        pagingState.postValue(Resource.Success(Any()))
                    }

                    is Resource.Error -> {
                        retryAction = { loadAfter(params, callback) }
                        pagingState.postValue(
                            Resource.Error(
                                data = Any(),
                                message = result.message,
                                errorCode = result.errorCode
                            )
                        )
                    }

                    else -> pagingState.postValue(Resource.Loading(Any()))
                }
            }
        }
    }

    /**
     * Left empty: loadInitial passes null as the previous key, so paging only grows forward.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, ListItem>
    ) {
    }

    abstract fun fetchPage(
        pageKey: String,
        pageSize: Int
    ): Flow<Resource<DomainType>>

    abstract fun mapItems(data: DomainType): List<ListItem>
    abstract fun getNextToken(data: DomainType): String
    abstract fun getItemCount(data: DomainType): Int

    /** Runs the pending retry once (it is cleared first), as the list's retry asks. */
    fun retry() {
        val action = retryAction
        retryAction = null
        action?.invoke()
    }

    companion object

}
