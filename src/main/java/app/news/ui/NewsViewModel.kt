/*
 * Backs the news screen with the selected school and feature, the filter list with its current
 * selection, and a paged NewsUI list built from NewsPagingSourceFactory. Paging state is read from
 * whichever source the factory last published. Listing bundles refresh, retry and job cancelling,
 * and the cancelling runs when the view model is cleared.
 */
package app.news.ui

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.news.data.local.NewsUiMapper
import app.model.NamedItemFactory
import app.news.di.repository.NewsPagingSourceFactory
import app.onboarding.BaseViewModel2
import app.organization.model.FilterModel
import app.organization.repository.OrganizationViewModel
import app.pagination.Listing
import com.branelor.media.news.ui.model.NewsUI
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class NewsViewModel(
    organizationRepository: OrganizationViewModel,
    val newsDataSourceFactory: NewsPagingSourceFactory,
    private val newsMapper: NewsUiMapper
) : BaseViewModel2() {

    /**
     * Only values with an id above 0 reach observers, and sessionState drops nulls first.
     */
    val organizationState = organizationRepository.selectedSchool.filter { it.id > 0 }.asLiveData()
    val sessionState = organizationRepository.selectedFeature.filterNotNull().filter { it.id > 0 }.asLiveData()
    private val selectedFilterData = MutableLiveData<FilterModel?>()
    val selectedFilter: LiveData<FilterModel?> = selectedFilterData
    val filtersData = MutableLiveData<List<FilterModel>>()
    val filterMapper = NamedItemFactory()

    /**
     * Loads pages of 20, with a first load of 60 and a prefetch distance of 20. Placeholders are
     * off, and a max size of Int.MAX_VALUE keeps loaded pages. Fetching runs on the IO executor.
     */
    private val pagedList =
        LivePagedListBuilder(
            newsDataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(60)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        ).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()

    /**
     * switchMap follows the factory's latest source, so after a refresh observers see the new
     * source's state.
     */
    private val resourceState = newsDataSourceFactory.sourceLiveData.switchMap { it.state }
    private val refreshState = newsDataSourceFactory.sourceLiveData.switchMap { it.refreshState }

    private val pagingHelper = Listing(pagedList = pagedList,
        resourceState = resourceState,
        refreshState = refreshState,
        refresh = {
            newsDataSourceFactory.invalidateSource()
        },
        retry = {
            newsDataSourceFactory.retry()
        }, clearCoroutineJobs = {
            newsDataSourceFactory.cancelJob()
        })


    val newsPagedList: LiveData<PagedList<NewsUI>> = pagingHelper.pagedList
    val networkState = pagingHelper.refreshState

    override fun onCleared() {
        pagingHelper.clearCoroutineJobs()
    }

    /**
     * If filtersData is null or holds no filter with this id, the selection becomes null. For
     * example, with ids 1 and 2, selectFilter(7) clears it. Assigning value means this must run on
     * the main thread.
     */
    fun selectFilter(id: Long?) {
        selectedFilterData.value = filtersData.value?.find {
            id == it.id
        }
    }
}
