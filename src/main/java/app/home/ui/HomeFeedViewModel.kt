/*
 * Holds the home screen's state as LiveData for its adapters: the selected school from
 * OrganizationViewModel, a school item, lists of events and feed items, and a feed that reloads on
 * demand. Each value lives in a mutable holder paired with a read-only view of the same object;
 * writers set the mutable one and observers watch the other. The feed from HomeFeedSource starts
 * only once mutableFeedTrigger receives a value.
 */
package app.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.dining.model.DiningMenuItem
import app.events.data.Event
import app.home.feed.data.HomeFeedDependencies
import app.home.feed.data.HomeFeedSource
import app.feed.model.CombinedFeed
import app.onboarding.BaseViewModel
import app.organization.repository.OrganizationViewModel
import app.assignment.factory.SchoolAppRepository
import kotlinx.coroutines.flow.filter

class HomeFeedViewModel(
    private var homeFeedRepository: HomeFeedDependencies,
    val organizationViewModel: OrganizationViewModel,
    val schoolAppRepository: SchoolAppRepository,
) : BaseViewModel() {

    // Only schools with a positive id are published
    val organizationFlow = organizationViewModel.selectedSchool.filter { it.id > 0 }.asLiveData()

    val mutableSchool = MutableLiveData<DiningMenuItem>()
    val school: LiveData<DiningMenuItem> = mutableSchool

    val mutableEvents = MutableLiveData<List<Event>>()
    val homeEvents: LiveData<List<Event>> = mutableEvents

    val mutableFeed = MutableLiveData<List<CombinedFeed>>()
    val feed: LiveData<List<CombinedFeed>> = mutableFeed

    /**
     * switchedFeed emits nothing until this trigger gets its first value, for example
     * mutableFeedTrigger.value = Unit.
     */
    val mutableFeedTrigger = MutableLiveData<Unit>()
    /**
     * Each value on mutableFeedTrigger builds a new HomeFeedSource and switches to its result, so only
     * the latest load is observed.
     */
    val switchedFeed = mutableFeedTrigger.switchMap {
        HomeFeedSource(homeFeedRepository).result.asLiveData()
    }
}
