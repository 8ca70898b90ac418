package app.dining

import androidx.lifecycle.LiveData
import app.core.providers.DiningPaginationDataSource
import app.core.providers.FactoryViewModel
import app.dining.model.DiningDay
import app.dining.model.DiningMenuItem
import app.model.NamedItemFactory
import app.onboarding.BaseViewModel2
import app.organization.model.FilterModel
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import app.pagination.Listing
import n.a.j2.c
import n.a.j2.d_2
import n.a.j2.x
import p.p.c0
import p.p.l
import p.s.h
import p.s.k
import java.util.concurrent.Executor

class DiningViewModel(
        private val diningDataSourceFactory: FactoryViewModel,
        organizationRepository: OrganizationViewModel,
        private val mapper: NamedItemFactory
) : BaseViewModel2() {

    // Passes on only organizations with a positive id
    class FilteredFlow(private val upstream: c<SchoolsModel>) : c<SchoolsModel> {
        /**
         * Values with an id of zero or less are dropped silently; nothing downstream sees them.
         */
        class FilteredCollector(private val collector: d_2<SchoolsModel>) : d_2<SchoolsModel> {
            override suspend fun a(value: SchoolsModel) = with(value) {
                if (id > 0) {
                    collector.a(value)
                }
            }
        }

        override suspend fun b(collector: d_2<SchoolsModel>) {
            upstream.b(FilteredCollector(collector))
        }
    }

    // Passes on only schools with a positive id
    class ActiveSchoolFlow(private val upstream: c<SectionModel>) : c<SectionModel> {
        class ActiveSchoolCollector(private val collector: d_2<SectionModel>) : d_2<SectionModel> {
            override suspend fun a(value: SectionModel) = with(value) {
                if (id > 0) {
                    collector.a(value)
                }
            }
        }

        override suspend fun b(collector: d_2<SectionModel>) {
            upstream.b(ActiveSchoolCollector(collector))
        }
    }

    /**
     * Only organizations with a positive id reach observers, so a placeholder selection never
     * shows.
     */
    val activeOrganization: LiveData<SchoolsModel> =
            l.a(FilteredFlow(x(organizationRepository.selectedSchool)), null, 0L, 3)
    /**
     * Same filtering as above applied to the selected feature.
     */
    val activeSchool: LiveData<SectionModel> =
            l.a(ActiveSchoolFlow(x(organizationRepository.selectedFeature)), null, 0L, 3)

    val mutableMenu = c0<DiningMenuItem?>()
    val menu: LiveData<DiningMenuItem?> = mutableMenu

    var mutableSelectedItem = c0<FilterModel?>()
    val selectedItem: LiveData<FilterModel?> = mutableSelectedItem

    var mutableItems = c0<List<FilterModel>>()

    /**
     * Page size and prefetch distance are both 20, placeholders are off, and the first load asks
     * for 60 items, three pages.
     */
    private val config =
            k.e(
                    PER_PAGE_AMOUNT,
                    PER_PAGE_AMOUNT,
                    false,
                    INITIAL_FETCH_INTERVAL,
                    Int.MAX_VALUE
            )
    /**
     * Loading runs on the background executor and results are delivered on the main executor.
     */
    private val backgroundExecutor: Executor = p.c.a.a.a.e
    private val mainExecutor: Executor = p.c.a.a.a.d

    private val pagedList: LiveData<k<DiningMenuItem?>?> =
            h(
                    backgroundExecutor,
                    null,
                    diningDataSourceFactory,
                    config,
                    mainExecutor,
                    backgroundExecutor,
                    null
            ).b
    /**
     * Each time the factory creates a new data source, this switches to that source's state.
     */
    private val resourceState: LiveData<Any?> = p.h.b.e.a0(diningDataSourceFactory.sourceLiveData,
            object : p.c.a.c.a<DiningPaginationDataSource, Any?> {
                override fun a(input: DiningPaginationDataSource): Any {
                    return input.state
                }
            })
    private val refreshState: LiveData<Any?> = p.h.b.e.a0(diningDataSourceFactory.sourceLiveData,
            object : p.c.a.c.a<DiningPaginationDataSource, Any?> {
                override fun a(input: DiningPaginationDataSource): Any {
                    return input.refreshState
                }
            })

    /**
     * Retry, refresh and clear are routed back to the factory so the helper never holds a data
     * source itself.
     */
    private val pagingHelper: Listing<DiningMenuItem> = Listing(
            this.pagedList,
            this.resourceState,
            this.refreshState,
            fun() = diningDataSourceFactory.d(),
            fun() = diningDataSourceFactory.e(),
            fun() = diningDataSourceFactory.b()
    )

    val pagingState: LiveData<k<DiningMenuItem?>?> =
            this.pagingHelper.pagedList
    val events = pagingHelper.refreshState
    val loadState: LiveData<DiningDay> = l.a(diningDataSourceFactory.pagedFlow, null, 0L, 3)

    fun selectById(filterId: Long?) {
        // Selects the item whose id matches; a null id or an id not in the list clears the
        // selection.
        mutableSelectedItem.l(mutableItems.d()?.find { it.id == filterId })
    }

    /**
     * Cancels pending paging coroutines when the view model is cleared so they don't outlive it.
     */
    override fun c() {
        pagingHelper.clearCoroutineJobs()
    }

    companion object {
        private const val PER_PAGE_AMOUNT = 20
        private const val INITIAL_FETCH_INTERVAL = 60
    }
}
