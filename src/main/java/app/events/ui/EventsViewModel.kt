package app.events.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.calendar.data.CalendarRepository
import app.calendar.ui.BaseCalendarViewModel
import app.di.Resource
import app.events.data.Event
import app.events.di.EventsPagingSourceFactory
import app.model.NamedItemFactory
import app.organization.model.FilterModel
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import app.pagination.CommittedListState
import app.pagination.Listing
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/**
 * Paged events of the selected section, narrowed by the chosen filter and the date picked on the
 * calendar, plus the map, share and add-to-calendar requests of the event cards.
 */
class EventsViewModel(
    calendarRepository: CalendarRepository,
    organizationRepository: OrganizationViewModel,
    val eventsDataSourceFactory: EventsPagingSourceFactory,
    val mapper: NamedItemFactory
) : BaseCalendarViewModel(calendarRepository) {

    /**
     * Only a selected section (id above zero) is passed on.
     */
    val sectionModel: LiveData<SectionModel> =
        organizationRepository.selectedFeature.filterNotNull().filter { it.id > 0 }.asLiveData()

    /** The section's filters. */
    val allItems = MutableLiveData<List<FilterModel>>()

    /**
     * Written only through selectEvent; others see the read-only selectedItem.
     */
    private val selectedItemData = MutableLiveData<FilterModel?>()
    val selectedItem: LiveData<FilterModel?> = selectedItemData

    /** first: calendar shown, second: animate the change. */
    val refreshFlags = MutableLiveData(false to false)
    val refreshFlagsLive: LiveData<Pair<Boolean, Boolean>> = refreshFlags

    /** Event whose place is opened in maps. */
    private val firstItemData = MutableLiveData<Event>()
    val firstItem: LiveData<Event> = firstItemData

    /** Event to share as text. */
    private val secondItemData = MutableLiveData<Event>()
    val secondItem: LiveData<Event> = secondItemData

    /** Event to add to the device calendar. */
    private val thirdItemData = MutableLiveData<Event>()
    val thirdItem: LiveData<Event> = thirdItemData

    /**
     * Pages of 20, prefetching 20 ahead, with a first load of 60 (three pages). Without
     * placeholders the list holds only loaded events; a max size of Int.MAX_VALUE never drops
     * loaded pages.
     */
    private val pager = Listing<Event>(
        pagedList = LivePagedListBuilder(
            eventsDataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(60)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        ).build(),
        resourceState = eventsDataSourceFactory.sourceLiveData.switchMap { it.state },
        refreshState = eventsDataSourceFactory.sourceLiveData.switchMap { it.refreshState },
        refresh = { eventsDataSourceFactory.invalidateSource() },
        retry = { eventsDataSourceFactory.retry() },
        clearCoroutineJobs = { eventsDataSourceFactory.cancelJob() }
    )
    val pagedList: LiveData<PagedList<Event>> = pager.pagedList
    /**
     * Built on the refresh state that switchMap takes from the current source, so it follows each
     * new source after an invalidation.
     */
    val networkState = CommittedListState(pager.refreshState)

    /**
     * An id that is null or not among the filters clears the selection.
     */
    fun selectEvent(id: Long?) {
        // Matches by id; with duplicate ids the first filter wins, and with no filters loaded the
        // selection becomes null.
        selectedItemData.value = allItems.value?.find { it.id == id }
    }

    /**
     * The three card actions only set the event; observers of firstItem, secondItem and thirdItem
     * do the work. setValue must run on the main thread, and the same event twice still notifies.
     */
    fun openMaps(event: Event) {
        firstItemData.value = event
    }

    fun share(event: Event) {
        secondItemData.value = event
    }

    fun addToCalendar(event: Event) {
        thirdItemData.value = event
    }

    override fun refresh() {
        super.refresh()
        // After the base refresh, the current source's jobs are cancelled.
        pager.clearCoroutineJobs()
    }

    override fun reloadEvents() {
        // Calendar shown false, animate true; the observer of refreshFlags acts on it, nothing
        // reloads here.
        refreshFlags.value = false to true
    }

    /**
     * The calendar marks the dates of the selected filter, or of every event when none is selected.
     */
    override fun getEventDates(): LiveData<List<FilterModel>> = selectedItem.map { listOfNotNull(it) }

    // Reloads the events from the picked date on.
    override fun selectDate(selectedDate: String) {
        // The query is written only when it changes, but the source is invalidated either way, so
        // picking the same date again still reloads.
        if (selectedDate != eventsDataSourceFactory.query) {
            eventsDataSourceFactory.query = selectedDate
        }
        eventsDataSourceFactory.invalidateSource()
    }

    override fun onCleared() {
        // Stops the current source's jobs when the view model goes away.
        pager.clearCoroutineJobs()
    }
}
