/*
 * Backs the dining screen: it turns the organization repository's selected school and feature
 * flows into LiveData that drop entries without a positive id, and builds a paged list of menu
 * items from the injected data source factory. The factory feeds three paths: LivePagedListBuilder
 * loads pages on the IO executor, while the status and refresh LiveData follow whichever
 * pagination source the factory currently exposes, and all three are bundled into a Listing.
 * Filter selection is kept apart: callers fill mutableItems, then selectById picks the matching
 * entry into selectedItem.
 */
package app.dining

import androidx.lifecycle.LiveData
import app.core.providers.DiningPaginationDataSource
import app.core.providers.DiningDataSourceFactory as FactoryViewModel
import app.dining.model.DiningDay
import app.dining.model.DiningMenuItem
import app.model.NamedItemFactory
import app.onboarding.BaseViewModel2
import app.organization.model.FilterModel
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import app.pagination.Listing
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.di.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import java.util.concurrent.Executor

class DiningViewModel(
        @JvmField val diningDataSourceFactory: FactoryViewModel,
        organizationRepository: OrganizationViewModel,
        val mapper: NamedItemFactory
) : BaseViewModel2() {

    // Passes on only organizations with a positive id
    class FilteredFlow(private val upstream: Flow<SchoolsModel>) : Flow<SchoolsModel> {
        class FilteredCollector(private val collector: FlowCollector<SchoolsModel>) : FlowCollector<SchoolsModel> {
            /**
             * Non-positive ids are dropped rather than mapped, e.g. an id of 0 never reaches
             * observers, so activeOrganization keeps showing the last positive one.
             */
            override suspend fun emit(value: SchoolsModel) = with(value) {
                if (id > 0) {
                    collector.emit(value)
                }
            }
        }

        /**
         * Each collect call wraps its own downstream collector, so the id check applies per
         * collector while the upstream is collected once per call.
         */
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            upstream.collect(FilteredCollector(collector))
        }
    }

    // Passes on only schools with a positive id
    class ActiveSchoolFlow(private val upstream: Flow<SectionModel>) : Flow<SectionModel> {
        class ActiveSchoolCollector(private val collector: FlowCollector<SectionModel>) : FlowCollector<SectionModel> {
            override suspend fun emit(value: SectionModel) = with(value) {
                if (id > 0) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            upstream.collect(ActiveSchoolCollector(collector))
        }
    }

    @JvmField val activeOrganization: LiveData<SchoolsModel> =
            FilteredFlow(organizationRepository.selectedSchool).asLiveData()
    /**
     * Nulls are removed before the id check, so ActiveSchoolCollector only ever sees non-null
     * sections.
     */
    @JvmField val activeSchool: LiveData<SectionModel> =
            ActiveSchoolFlow(organizationRepository.selectedFeature.filterNotNull()).asLiveData()

    @JvmField val mutableMenu = MutableLiveData<DiningMenuItem?>()
    @JvmField val menu: LiveData<DiningMenuItem?> = mutableMenu

    var mutableSelectedItem = MutableLiveData<FilterModel?>()
    val selectedItem: LiveData<FilterModel?> = mutableSelectedItem

    var mutableItems = MutableLiveData<List<FilterModel>>()

    /**
     * Pages of 20 with a prefetch distance of 20, no placeholders, an initial load hint of 60, and
     * a maximum size of Int.MAX_VALUE so loaded pages are never dropped.
     */
    private val config =
            Config(
                    PER_PAGE_AMOUNT,
                    PER_PAGE_AMOUNT,
                    false,
                    INITIAL_FETCH_INTERVAL,
                    Int.MAX_VALUE
            )
    /**
     * Page loads run on this IO executor so data source fetches stay off the main thread.
     */
    private val backgroundExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()
    private val mainExecutor: Executor = ArchTaskExecutor.getMainThreadExecutor()

    private val pagedList: LiveData<PagedList<DiningMenuItem>> =
            LivePagedListBuilder(diningDataSourceFactory, config)
                    .setFetchExecutor(backgroundExecutor)
                    .build()
    /**
     * switchMap re-subscribes to the state of each new source the factory publishes, so after an
     * invalidation only the latest source's status is observed.
     */
    private val resourceState: LiveData<Resource<Any>> =
            diningDataSourceFactory.sourceLiveData.switchMap { input: DiningPaginationDataSource ->
                input.state
            }
    private val refreshState: LiveData<Resource<Any>> =
            diningDataSourceFactory.sourceLiveData.switchMap { input: DiningPaginationDataSource ->
                input.refreshState
            }

    /**
     * Refresh, retry and cancel are passed as functions so they reach the factory only when
     * Listing calls them.
     */
    private val pagingHelper: Listing<DiningMenuItem> = Listing(
            this.pagedList,
            this.resourceState,
            this.refreshState,
            fun() = diningDataSourceFactory.invalidateSource(),
            fun() = diningDataSourceFactory.retry(),
            fun() = diningDataSourceFactory.cancelJob()
    )

    @JvmField val pagingState: LiveData<PagedList<DiningMenuItem>> =
            this.pagingHelper.pagedList
    val refreshEvents = pagingHelper.refreshState
    /**
     * Collected into LiveData only while observed, from the factory's own flow rather than from
     * the paged list.
     */
    val loadState: LiveData<DiningDay> = diningDataSourceFactory.pagedFlow.asLiveData()

    /**
     * Searches the current mutableItems for the first entry with a matching id; if the list is
     * unset or nothing matches, selectedItem becomes null. setValue requires the main thread.
     */
    fun selectById(filterId: Long?) {
        mutableSelectedItem.setValue(mutableItems.value?.find { it.id == filterId })
    }

    /**
     * Lets the Listing release its coroutine jobs when the view model is destroyed.
     */
    override fun onCleared() {
        pagingHelper.clearCoroutineJobs()
    }

    companion object {
        private const val PER_PAGE_AMOUNT = 20
        private const val INITIAL_FETCH_INTERVAL = 60
    }
}
