/*
 * Holds the live feed's paging state. It builds a LiveData paged list from the combined feed
 * factory and exposes load and refresh states taken from whichever data source the factory
 * currently holds. It also tracks the selected filter from the filter list and the selected
 * organizations, emitting only those with a positive id. Setting a filter id and invalidating the
 * source restarts paging, and onCleared cancels the factory's coroutine jobs.
 */
package app.feed.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.di.Resource
import app.feed.domain.LiveFeedItem
import app.feed.live.mapper.CombinedFeedFactory
import app.model.NamedItemFactory
import app.onboarding.BaseViewModel2
import app.organization.model.FilterModel
import app.organization.repository.OrganizationViewModel
import app.pagination.Listing
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filter

class LiveFeedViewModel(
    val liveFeedDataSourceFactory: CombinedFeedFactory,
    organizationRepository: OrganizationViewModel,
    val mapper: NamedItemFactory
) : BaseViewModel2() {

    val organization =
        organizationRepository.selectedSchool.filter { it.id > 0 }
            .asLiveData()

    val secondaryOrganization =
        organizationRepository.selectedFeature.filterNotNull().filter { it.id > 0 }
            .asLiveData()

    private var selectedFilter = MutableLiveData<FilterModel>()
    val selectedFilterLive: LiveData<FilterModel> = selectedFilter
    var filters = MutableLiveData<List<FilterModel>>()

    val feedPager: Listing<LiveFeedItem>
    val feeds: LiveData<PagedList<LiveFeedItem>>
    val status: LiveData<Resource<Any>>

    init {
        // Pages of 20 and a first load of 60; a new page is fetched once the list is within 20
        // items of its end. With placeholders off, every row holds a loaded item, and the list
        // size has no practical limit.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(60)
            .setMaxSize(Int.MAX_VALUE)
            .build()

        val livePagedList =
            LivePagedListBuilder(liveFeedDataSourceFactory, config)
                .build()

        // switchMap follows the latest data source, so its state keeps flowing after invalidation
        // replaces the source.
        val initialLoadState = liveFeedDataSourceFactory.sourceLiveData
            .switchMap { it.state }

        val afterLoadState = liveFeedDataSourceFactory.sourceLiveData
            .switchMap { it.refreshState }

        feedPager = Listing(
            pagedList = livePagedList,
            resourceState = initialLoadState,
            refreshState = afterLoadState,
            retry = { liveFeedDataSourceFactory.retry() },
            refresh = { liveFeedDataSourceFactory.invalidateSource() },
            clearCoroutineJobs = { liveFeedDataSourceFactory.cancelJob() }
        )

        feeds = feedPager.pagedList
        // status exposes the refresh state, not the initial load state.
        status = feedPager.refreshState
    }

    override fun onCleared() {
        feedPager.clearCoroutineJobs()
    }

    fun selectFilter(filterId: Long?) {
        // When the list is unset or no filter matches the id, the selection becomes null.
        val filter = filters.value?.find { filterId == it.id }
        selectedFilter.value = filter
    }

    /**
     * Reloads the feed from the first page with the given filter id; null loads every post.
     */
    fun selectFilterId(filterId: Long?) {
        liveFeedDataSourceFactory.filterId = filterId
        liveFeedDataSourceFactory.invalidateSource()
    }
}
