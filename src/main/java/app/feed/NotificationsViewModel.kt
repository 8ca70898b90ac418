/*
 * Prepares the notifications screen state by exposing the selected school and feature flows from
 * the organization repository as LiveData and building a paged notification list from the data
 * source factory. The paged list, its loading state and its refresh, retry and cleanup actions are
 * bundled into one Listing, and the public properties and methods delegate to it.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.di.Resource
import app.notifications.local.model.Notification
import app.notifications.paging.NotificationsDataSourceFactory
import app.onboarding.BaseViewModel2
import app.organization.repository.OrganizationViewModel
import app.pagination.Listing
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class NotificationsViewModel(
    organizationRepository: OrganizationViewModel,
    private val dataSourceFactory: NotificationsDataSourceFactory
) : BaseViewModel2() {


    /**
     * Selections with an id of zero or below are dropped, and the flow is collected only while the
     * LiveData has active observers.
     */
    val activeOrganization = organizationRepository.selectedSchool.filter { it.id > 0 }
        .asLiveData()

    /**
     * Nulls are removed first so the id filter can read it.id.
     */
    val organizationState = organizationRepository.selectedFeature.filterNotNull().filter { it.id > 0 }
        .asLiveData()

    val notificationsPager: Listing<Notification> =

        dataSourceFactory.let {

            // Pages hold 20 items and the first load asks for 60, three pages' worth; with
            // placeholders off, the list holds only loaded items.
            val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(60)
                .setPageSize(20)
                .build()

            val livePagedList =
                LivePagedListBuilder(it, pagedListConfig)
                    .build()

            // switchMap follows the source the factory currently publishes, so when a new data
            // source appears, observers move to its LiveData instead of the old one's.
            val refreshState =
                it.sourceLiveData.switchMap { it.state }

            val networkState =
                it.sourceLiveData.switchMap { it.refreshState }

            // The three trailing lambdas forward refresh, retry and job cleanup to the factory
            // each time they are invoked.
            Listing(livePagedList, refreshState, networkState, { dataSourceFactory.refresh() }, { dataSourceFactory.retry() }) { dataSourceFactory.clearCoroutineJobs() }
        }

    val notificationsPagedList: LiveData<PagedList<Notification>> = notificationsPager.pagedList
    val networkState: LiveData<Resource<Any>> = notificationsPager.refreshState


    /**
     * Runs the factory's job cleanup when the ViewModel is destroyed, so paging work is not left
     * running for a screen that is gone.
     */
    override fun onCleared() {
        notificationsPager.clearCoroutineJobs()
    }

    /**
     * Goes through the Listing's refresh lambda, which calls the factory.
     */
    fun refresh() {
        notificationsPager.refresh()
    }


}
