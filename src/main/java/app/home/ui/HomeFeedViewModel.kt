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
    private val organizationRepository: OrganizationViewModel,
    private val branelorSchoolAppRepository: SchoolAppRepository,
) : BaseViewModel() {

    // Only schools with a positive id are published
    val organization = organizationRepository.selectedSchool.filter { it.id > 0 }.asLiveData()

    private val _school = MutableLiveData<DiningMenuItem>()
    val school: LiveData<DiningMenuItem> = _school

    private val _events = MutableLiveData<List<Event>>()
    val events: LiveData<List<Event>> = _events

    private val _feed = MutableLiveData<List<CombinedFeed>>()
    val feed: LiveData<List<CombinedFeed>> = _feed

    private val feedTrigger = MutableLiveData<Unit>()
    /**
     * Each value on feedTrigger builds a new HomeFeedSource and switches to its result, so only
     * the latest load is observed.
     */
    val switchedFeed = feedTrigger.switchMap {
        // With cache reads off in the source, every trigger means a network request.
        HomeFeedSource(homeFeedRepository).result.asLiveData()
    }
}
