/*
 * Builds the paged forms list for the selected organization. Pages come from the search source
 * factory, fetched on the IO executor and delivered on the main thread. State and refresh state
 * follow whichever source the factory currently holds. A Listing bundles these with refresh, retry
 * and cancel actions on the factory, and its jobs are cleared when the view model is cleared.
 */
package app.forms.list

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.calendar.ui.isPositiveLong
import app.forms.data.local.FormUIMapper
import app.forms.factory.FormSearchPagingSourceFactory
import app.forms.model.FormUI
import app.onboarding.BaseViewModel2
import app.organization.model.SchoolsModel
import app.organization.repository.OrganizationViewModel
import app.pagination.Listing
import kotlinx.coroutines.flow.filter

class FormsListViewModel(
    organizationRepository: OrganizationViewModel,
    @JvmField
    val formsDataSourceFactory: FormSearchPagingSourceFactory,
    val mapper: FormUIMapper
) : BaseViewModel2() {

    val activeOrganization: LiveData<SchoolsModel> =
        organizationRepository.selectedSchool
            .filter { it.id.isPositiveLong() }
            .asLiveData()

    val pagingController: Listing<FormUI>

    val forms: LiveData<PagedList<FormUI>>

    init {
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        val mainExecutor = ArchTaskExecutor.getMainThreadExecutor()
        val pagingConfig = defaultConfig()

        val organizationListings = LivePagedListBuilder(formsDataSourceFactory, pagingConfig)
            .setFetchExecutor(ioExecutor)
            .setNotifyExecutor(mainExecutor)
            .build()

        // switchMap subscribes to each new source, so after an invalidation the state comes from
        // the replacement source rather than the discarded one.
        val resourceState = formsDataSourceFactory.sourceLiveData.switchMap { it.state }
        val refreshState = formsDataSourceFactory.sourceLiveData.switchMap { it.refreshState }

        pagingController = Listing(
            organizationListings,
            resourceState,
            refreshState,
            { formsDataSourceFactory.invalidateSource() },
            { formsDataSourceFactory.retry() },
            { formsDataSourceFactory.cancelJob() }
        )

        this.forms = pagingController.pagedList
    }

    companion object {
        fun defaultConfig(): PagedList.Config {
            return PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(90)
                .setPageSize(30)
                .setPrefetchDistance(30)
                .setMaxSize(Integer.MAX_VALUE)
                .build()
        }
    }

    override fun onCleared() {
        pagingController.clearCoroutineJobs()
    }
}
