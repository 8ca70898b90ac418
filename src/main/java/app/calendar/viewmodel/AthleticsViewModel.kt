/*
 * Builds a paged list of athletics scores from AthleticsScoreDataSourceFactory and exposes it
 * together with its load states, filters, refresh flags and per-item actions. selectDate copies
 * the selected filter ids and the date into the factory, then invalidates the current source so
 * the next data source uses them. The pager's state LiveData follow whichever data source is
 * current through switchMap on sourceLiveData. The item actions only store the chosen item in a
 * LiveData for an observer to handle.
 */
package app.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.athletics.paging.AthleticsScoreDataSourceFactory
import app.athletics.ui.AthleticsScoreScheduleUI
import app.calendar.data.CalendarRepository
import app.calendar.ui.BaseCalendarViewModel
import app.di.Resource
import app.model.NamedItem
import app.model.NamedItemFactory
import app.organization.model.FilterModel
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import app.pagination.CommittedListState
import app.pagination.Listing
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class AthleticsViewModel(
    calendarRepository: CalendarRepository,
    organizationRepository: OrganizationViewModel,
    val athleticsDataSourceFactory: AthleticsScoreDataSourceFactory,
    val mapper: NamedItemFactory
) : BaseCalendarViewModel(calendarRepository) {

    /**
     * Set by openMaps. The names of score, detail and header do not match the actions that set
     * them, so check the setter before observing one.
     */
    private val mutableScore = MutableLiveData<AthleticsScoreScheduleUI>()
    val score: LiveData<AthleticsScoreScheduleUI> = mutableScore

    private val mutableDetail = MutableLiveData<AthleticsScoreScheduleUI>()
    val detail: LiveData<AthleticsScoreScheduleUI> = mutableDetail

    private val mutableHeader = MutableLiveData<AthleticsScoreScheduleUI>()
    val header: LiveData<AthleticsScoreScheduleUI> = mutableHeader

    /**
     * Written only by applyFilters in this class, and read through filteredGames and
     * getEventDates.
     */
    val mutableFilteredGames = MutableLiveData<List<FilterModel>>()
    val filteredGames: LiveData<List<FilterModel>> = mutableFilteredGames

    /**
     * The unfiltered list that applyFilters narrows down. While it is null, every filter result is
     * empty.
     */
    val mutableAllGames = MutableLiveData<List<FilterModel>>()

    /**
     * Starts as false to false, and reloadEvents sets only the second value to true.
     */
    val mutableRefreshing = MutableLiveData<Pair<Boolean, Boolean>>(false to false)
    val refreshing: LiveData<Pair<Boolean, Boolean>> = mutableRefreshing
    /**
     * switchMap drops the states of a replaced data source and follows the new one. Refresh
     * invalidates the source, which makes the factory create a new one.
     */
    private val pager = Listing<AthleticsScoreScheduleUI>(
        pagedList = LivePagedListBuilder(athleticsDataSourceFactory, pagedListConfig()).build(),
        resourceState = athleticsDataSourceFactory.sourceLiveData.switchMap {
            it.state
        },
        refreshState = athleticsDataSourceFactory.sourceLiveData.switchMap {
            it.refreshState
        },
        refresh = {
            athleticsDataSourceFactory.invalidateSource()
        },
        retry = athleticsDataSourceFactory::retry,
        clearCoroutineJobs = athleticsDataSourceFactory::cancelJob
    )
    val pagedList = pager.pagedList
    /**
     * The adapter calls onListCommitted on this after every list commit.
     */
    val networkState = CommittedListState(pager.refreshState)
    /**
     * Edits reach the factory only on the next selectDate, which copies this list.
     */
    var selectedFilterIds = arrayListOf<Long>()
    /**
     * Null selections and selections with an id of zero or less are dropped. asLiveData collects
     * only while the LiveData is observed.
     */
    val activeOrganizations: LiveData<SectionModel> = organizationRepository.selectedFeature.filterNotNull().filter {
        (it.id > 0)
    }.asLiveData()
    val activeSports: LiveData<SchoolsModel> =
        organizationRepository.selectedSchool.filter {
            (it.id > 0)
        }.asLiveData()

    // Pages of 20 with an initial load of 60, no placeholders and no size limit.
    private fun pagedListConfig(): PagedList.Config =
        PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(60)
            .setMaxSize(Int.MAX_VALUE)
            .build()

    override fun refresh() {
        super.refresh()
        // The base refresh runs first, then the factory's coroutine jobs are cancelled.
        pager.clearCoroutineJobs()
    }

    override fun reloadEvents() {
        this.mutableRefreshing.value = false to true
    }

    /**
     * Event dates come from the filtered list, so applyFilters changes them.
     */
    override fun getEventDates(): LiveData<List<FilterModel>> {
        return filteredGames
    }

    // Reloads the scores for the given date using the current filter ids.
    override fun selectDate(selectedDate: String) {
        // Clearing before addAll replaces the factory's ids completely, so deselected filters do
        // not remain.
        this.athleticsDataSourceFactory.filterIds.clear()
        this.athleticsDataSourceFactory.filterIds.addAll(this.selectedFilterIds)
        if (selectedDate != this.athleticsDataSourceFactory.query) {
            this.athleticsDataSourceFactory.query = selectedDate
        }
        // Invalidation runs even when the date is unchanged, so choosing the same date reloads it.
        this.athleticsDataSourceFactory.invalidateSource()
    }

    // Keeps only the games that are among the selected filters.
    fun applyFilters(newSelectedFilters : List<NamedItem>) {
            // setValue must be called on the main thread. For example, if all games have ids 1, 2
            // and 3 and the selected items have ids 2 and 5, only game 2 remains.
            mutableFilteredGames.setValue(
                mutableAllGames.value?.filter { filterModel ->
                    newSelectedFilters.any { it.id == filterModel.id }
                } ?: listOf()
            )
    }
    /** The game whose address is opened in maps. */
    fun openMaps(item: AthleticsScoreScheduleUI) {
        mutableScore.value = item
    }

    /** The game added to the device calendar. */
    fun addToCalendar(item: AthleticsScoreScheduleUI) {
        mutableDetail.value = item
    }

    /** The game shared as text. */
    fun share(item: AthleticsScoreScheduleUI) {
        mutableHeader.value = item
    }
}
