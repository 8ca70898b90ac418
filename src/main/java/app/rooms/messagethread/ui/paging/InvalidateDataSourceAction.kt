/*
 * A no-argument action that invalidates the current paged list's data source, so paging builds a
 * new one. It does nothing while the LiveData has no value.
 */
package app.rooms.messagethread.ui.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.rooms.messagethread.ui.model.MessageUI

class InvalidateDataSourceAction(private val pagedListLiveData: LiveData<PagedList<MessageUI>>) :
    () -> Unit {
    override fun invoke() {
        pagedListLiveData.value?.dataSource?.invalidate()
    }
}
