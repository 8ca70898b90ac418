/*
 * Groups a paged list's LiveData with its load and refresh states, plus refresh, retry and
 * job-clearing actions that default to doing nothing.
 */
package app.pagination

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.di.Resource

data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val resourceState: LiveData<Resource<Any>>,
    val refreshState: LiveData<Resource<Any>>,
    val refresh: () -> Unit = {},
    val retry: () -> Unit = {},
    val clearCoroutineJobs: () -> Unit = {}
)
