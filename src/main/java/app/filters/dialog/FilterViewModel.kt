/*
 * Holds the filter dialog's shared state. Each LiveData exposes a mutable counterpart as read-only
 * and carries the checked filter id, the confirmed selection or reset signals.
 */
package app.filters.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FilterViewModel : ViewModel() {

    val mutableFilterId: MutableLiveData<Long> = MutableLiveData()

    val filterId: LiveData<Long> = mutableFilterId

    val mutableSelectedFilter: MutableLiveData<Long?> = MutableLiveData()

    val selectedFilter: LiveData<Long?> = mutableSelectedFilter

    val mutableResetEvent: MutableLiveData<Any?> = MutableLiveData()

    val resetEvent: LiveData<Any?> = mutableResetEvent

}
