package app.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A list's refresh state, given again once the adapter holds the list it reports on: Paging 3 hands
 * the loaded list over after the refresh state, and the adapter diffs it off the main thread, so a
 * screen that reads the adapter's list when the state comes reads it again on [onListCommitted].
 */
class CommittedListState<T>(refreshState: LiveData<T>) : MediatorLiveData<T>() {
    init {
        addSource(refreshState) { value = it }
    }

    fun onListCommitted() {
        // Sets the same state again so observers run once more. Before any state arrives, it does
        // nothing.
        value?.let { value = it }
    }
}
