/*
 * Drives the combined feed screen. It exposes the paged feed, its refresh state and the filter
 * list, and it steers which feed id the shared data source factory pages. Choosing a filter writes
 * feedId on the factory and then invalidates the current source. LivePagedListBuilder then creates
 * a new source that reads the new id and starts again from the first page. The current
 * organization is exposed only when its id is above zero.
 */
package app.feed.combined

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.assignment.factory.SchoolAppRepository
import app.feed.combined.mapper.FeedDataSourceFactory
import app.model.NamedItem
import app.model.NamedItemFactory
import app.onboarding.BaseViewModel2
import app.organization.model.SchoolsModel
import app.organization.repository.OrganizationViewModel
import app.pagination.Listing
import com.branelor.core_ui.models.IdName
import kotlinx.coroutines.flow.filter

class CombinedFeedViewModel(
    organizationRepository: OrganizationViewModel,
    val combinedFeedDataSourceFactory: FeedDataSourceFactory,
    val schoolAppRepository: SchoolAppRepository,
    val mapper: NamedItemFactory,
) : BaseViewModel2() {
    // Only organizations with a valid id are passed on
    val currentOrganization: LiveData<SchoolsModel> =
        organizationRepository.selectedSchool.filter { it.id > 0 }.asLiveData()


    /**
     * Set only by selectFilter, to the entry of filters whose id matches, or to null.
     */
    val selectedFilter = MutableLiveData<NamedItem?>()
    /**
     * selectFilter matches against this list. While it is null, or lacks the chosen id, the
     * selection becomes null and the feed pages every post.
     */
    val filters = MutableLiveData<List<NamedItem>?>()
    val filterList: LiveData<List<NamedItem>? >
        get() = filters



    fun selectFilter(filter: IdName?) {
        // With a filter of id 7 and a list holding id 7, that entry is selected. A null filter, an
        // empty list or no match all give null.
        selectedFilter.value = filterList.value?.find {
            filter != null && it?.id == filter.id
        }
        selectedFilter.value?.id.apply {
            // feedId is written only on a change, but the invalidation below always runs, so
            // picking the same filter again still reloads.
            if (this != combinedFeedDataSourceFactory.feedId) {
                combinedFeedDataSourceFactory.feedId = this
            }
        }

        // Without this call the current source would keep paging with the old feed id.
        combinedFeedDataSourceFactory.invalidateSource()

    }


    /**
     * Points the paging at the selected filter's id (null for every post) and reloads from page
     * one. It leaves selectedFilter as it is, so the selectedFilter observer that calls it does not
     * set off its own observer again.
     */
    fun applyFilter(filter: IdName?) {
        if (filter?.id != combinedFeedDataSourceFactory.feedId) {
            combinedFeedDataSourceFactory.feedId = filter?.id
        }
        combinedFeedDataSourceFactory.invalidateSource()
    }

    // Pages of 20 items without placeholders
    val listing = Listing(
        LivePagedListBuilder(
            combinedFeedDataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setEnablePlaceholders(false)
                .build()
        ).build(),
        combinedFeedDataSourceFactory.sourceLiveData.switchMap { it.state },
        combinedFeedDataSourceFactory.sourceLiveData.switchMap { it.refreshState },
        { combinedFeedDataSourceFactory.invalidateSource() },
        { combinedFeedDataSourceFactory.retry() },
        { combinedFeedDataSourceFactory.cancelJob() }
    )

    /**
     * networkState exposes the refresh state only, not the state of later page loads.
     */
    val pagedList = listing.pagedList
    val networkState = listing.refreshState

    /**
     * Stops the coroutine jobs the listing started, so page loads do not outlive the view model.
     */
    override fun onCleared() {
        listing.clearCoroutineJobs()
    }


}
