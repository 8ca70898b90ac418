/*
 * Backs the staff list screen. It builds a paged list of staff members from the injected factory,
 * exposes the load and refresh states, and holds the filter choices. Both states follow the
 * factory's current paging source through switchMap, so observers move to each new source after an
 * invalidation. Selecting a filter stores the match, passes its id to the factory and invalidates
 * the source, which restarts paging.
 */
package app.staff.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.cache.provider.StaffListFactory
import app.cache.provider.StaffPagingSource
import app.di.Resource
import app.model.NamedItem
import app.model.NamedItemFactory
import app.onboarding.BaseViewModel2
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import app.pagination.CommittedListState
import app.pagination.Listing
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.core_ui.models.IdName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaffViewModel(
    organizationRepository: OrganizationViewModel,
    val dataSourceFactory: StaffListFactory,
    val mapper: NamedItemFactory
) : BaseViewModel2() {

    /**
     * Emits only those selected schools whose id is above 0.
     */
    @JvmField val organizationStatus: LiveData<SchoolsModel> =
        StaffFilterFlow(organizationRepository.selectedSchool).asLiveData()


    /**
     * Emits only those selected features' sections whose id is above 0.
     */
    @JvmField val organizationCount: LiveData<SectionModel> =
        OrganizationFilterFlow(organizationRepository.selectedFeature).asLiveData()

    /**
     * Holds the filterList entry that matches the last selection, or null when none matches.
     */
    internal val selectedFilters = MutableLiveData<NamedItem?>()

    val filterList = MutableLiveData<List<NamedItem>>()

    val staffPager: Listing<StaffMemberUI>
    @JvmField val staffPagedList: LiveData<PagedList<StaffMemberUI>>
    val loadState: CommittedListState<Resource<Any>>

    init {
        // Pages hold 20 items and the first load asks for 60. Placeholders are off, so only loaded
        // items appear in the list.
        val pagedListConfig =
            PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(20)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(60)
                .setMaxSize(Int.MAX_VALUE).build()

        val livePagedListBuilder =
            LivePagedListBuilder(dataSourceFactory, pagedListConfig)

        // For each paging source, 0 picks its state and 1 picks its refreshState.
        val stateMapping
                : LiveData<Resource<Any>> = dataSourceFactory.sourceLiveData.switchMap(
            StaffListTransform(STATE_OFFSET)::apply
        )

        val refreshStateMapping: LiveData<Resource<Any>> = dataSourceFactory.sourceLiveData.switchMap(
            StaffListTransform(REFRESH_STATE_OFFSET)::apply
        )

        // refresh, retry and clearCoroutineJobs all delegate to the factory.
        staffPager = Listing(
            pagedList = livePagedListBuilder.build(),
            resourceState = stateMapping,
            refreshState = refreshStateMapping,
            refresh = dataSourceFactory::invalidateSource,
            retry = dataSourceFactory::retry,
            clearCoroutineJobs = dataSourceFactory::cancelJob
        )

        staffPagedList = staffPager.pagedList
        // Wraps the refresh state. The adapter calls onListCommitted on it after each list commit.
        loadState = CommittedListState(staffPager.refreshState)
    }

    /**
     * A hand-written Flow that wraps the collector and passes on only values whose id is above 0.
     */
    class StaffFilterFlow(private val upstream: Flow<SchoolsModel?>) :
        Flow<SchoolsModel> {

        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            upstream.collect(StaffFilterCollector(collector))
        }

        class StaffFilterCollector(private val downstream: FlowCollector<SchoolsModel>) :
            FlowCollector<SchoolsModel?> {
            override suspend fun emit(value: SchoolsModel?) {
                if (value!!.id > 0) {
                    downstream.emit(value)
                }
            }
        }

    }

    class OrganizationFilterFlow(private val upstream: Flow<SectionModel?>) :
        Flow<SectionModel> {

        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            upstream.collect(OrganizationFilterCollector(collector))
        }

        class OrganizationFilterCollector(private val downstream: FlowCollector<SectionModel>) :
            FlowCollector<SectionModel?> {
            override suspend fun emit(value: SectionModel?) {
                if (value!!.id > 0) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Cancels the factory's coroutine jobs when the view model is cleared.
     */
    override fun onCleared() {
        staffPager.clearCoroutineJobs.invoke()
    }

    /**
     * Chooses which state LiveData of a paging source to expose. Only 0 and 1 are accepted, and
     * any other value throws.
     */
    class StaffListTransform(private val field: Int) :
        Function<StaffPagingSource, LiveData<Resource<Any>>> {
        override fun apply(input: StaffPagingSource): LiveData<Resource<Any>> {
            return when (field) {
                0 -> input.state
                1 -> input.refreshState
                else -> throw NullPointerException()
            }
        }
    }

    //region Filter

    fun getSelectedFilters() = filterList.value?.toTypedArray().orEmpty()

    /**
     * Looks the item up by id in filterList, which is read as an empty array while unset. A null
     * item or an unknown id yields null, which clears the filter. The LiveData changes only when
     * the match differs, but the source is invalidated on every call, so selecting the same filter
     * again still reloads the list.
     */
    fun selectFilter(item: IdName?) {
        val selected = getSelectedFilters().find { item?.id == it.id }
        if (selected != selectedFilters.value) selectedFilters.value = selected
        val filterId = selectedFilters.value?.id

        if (filterId != dataSourceFactory.lastId) {
            // lastId is updated before invalidateSource is called.
            dataSourceFactory.lastId = filterId
        }
        dataSourceFactory.invalidateSource()
    }


    //endregion

    companion object {
        /**
         * Field values passed to StaffListTransform.
         */
        private const val STATE_OFFSET = 0
        private const val REFRESH_STATE_OFFSET = 1
    }

}
