package app.assignments.list

import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.assignments.api.model.AssignmentStatus
import app.assignments.factory.AssignmentPagingSourceFactory
import app.auth.AuthRepository
import app.classes.data.ClassesRepository
import app.onboarding.BaseViewModel2
import app.pagination.Listing
import kotlinx.coroutines.flow.filter

class AssignmentsListViewModel(
    authRepository: AuthRepository,
    classesRepository: ClassesRepository,
    assignmentsDataSourceFactory: AssignmentPagingSourceFactory,
    mapper: AssignmentsUiMapperHolder
) : BaseViewModel2() {

    private val dataSourceFactory = assignmentsDataSourceFactory
    private val mapper = mapper

    @JvmField val pagedList = assignmentsDataSourceFactory

        // Configure and build a LivePagedList
        .toLiveData(
            // Config
            PagedList.Config.Builder()
                .setPageSize(20)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(20)
                .setInitialLoadSizeHint(60)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        ).let { pagedList ->

            Listing(
                // Observe changes to the paged list items that are presented by PagedList to the user
                pagedList = pagedList,
                // Observe the changes in the status of responses to network requests
                resourceState = assignmentsDataSourceFactory.sourceLiveData.switchMap { input ->
                    val output = input.pagingStateLiveData
                    output
                },
                // Observe the changes in the status of initial load of results
                refreshState = assignmentsDataSourceFactory.sourceLiveData.switchMap { input ->
                    val output = input.initialPagingStateLiveData
                    output
                },
                // Refresh the paginated list
                refresh = {
                    dataSourceFactory.invalidateSource()
                },
                // Retry a failed request
                retry = {
                    dataSourceFactory.currentDataSource?.retry()
                },
                // Cancel the request and the coroutine scope
                clearCoroutineJobs = {
                    dataSourceFactory.currentDataSource?.job?.cancel()
                }
            )
        }

    @JvmField val assignments = pagedList.pagedList

    @JvmField val networkState = pagedList.resourceState

    val user = authRepository.serviceUser

    /**
     * Emissions with an empty class name are skipped, so observers only see a selected class.
     */
    @JvmField val classes = classesRepository.selectedClassFlow.filter { it.className.isNotEmpty() }.asLiveData()

    /**
     * Lists the assignments of the chosen tab: its text names the status ("Needs action",
     * "Turned in"); any other text lists those that need action.
     */
    fun swapDataSource(tab: String) {
        val key = tab.replace(" ", "")
        dataSourceFactory.filter =
            AssignmentStatus.values().firstOrNull { it.name.equals(key, ignoreCase = true) }
                ?: AssignmentStatus.NeedsAction
        dataSourceFactory.invalidateSource()
    }
}
