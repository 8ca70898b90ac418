package app.chat.di2

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.classes.data.ClassesRepository
import app.di.Resource
import app.classes.model.data.ClassModel
import app.stream.data.dto.StreamFilter
import app.onboarding.BaseViewModel2
import app.pagination.Listing
import app.stream.paging.PostFilter
import app.stream.paging.StreamPagingSource
import app.streams.factory.AttachmentsMapperHolder
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class StreamsViewModel(
    val streamsDataSourceFactory: PostFilter,
    classesRepository: ClassesRepository,
    private val mapper: AttachmentsMapperHolder
) : BaseViewModel2() {

    /**
     * Set up Listing to make the initial and
     * async queries for paging
     */
    private val pager = run {
        // Without placeholders the list grows only as pages of 20 arrive, so positions beyond
        // loaded data do not exist.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()

        val livePagedListBuilder =
            LivePagedListBuilder(
                streamsDataSourceFactory,
                pagedListConfig
            ).build()

        // switchMap follows the factory's current source, so after invalidation the state comes
        // from the new source instead of the discarded one.
        val pagingStateLiveData =
            switchMap(
                streamsDataSourceFactory.sourceLiveData,
                StreamsSourceMapper(0)
            )

        val loadingStateLiveData =
            switchMap(
                streamsDataSourceFactory.sourceLiveData,
                StreamsSourceMapper(1)
            )

        // Indices must match the when branches in StreamsInvalidateAction: 0 invalidate, 1 retry,
        // 2 refresh.
        val invalidateSourceAction = StreamsInvalidateAction(0, this)
        val retryFailedQueryAction= StreamsInvalidateAction(1, this)
        val retryInitialQueryAction =StreamsInvalidateAction(2, this)
        Listing(
            livePagedListBuilder,
            pagingStateLiveData,
            loadingStateLiveData,
            invalidateSourceAction,
            retryFailedQueryAction,
            retryInitialQueryAction
        )
    }

    /**
     * LiveData of the paged stream posts.
     */
    val pagedList = pager.pagedList
    val invalidateSource = pager.refreshState

    private val _selectedTab = MutableLiveData(0)
    val selectedTabLive:LiveData<Int> = _selectedTab

    /**
     * Only a selected class with a non-empty name reaches observers.
     */
    val classesLive =
        classesRepository.selectedClassFlow
            .filterNotNull()
            .filter { model ->
                model.className.isNotEmpty()
            }.asLiveData()


    val classesList =
        classesRepository.classesFlow
            .onEach {
                // Every non-empty emission of the classes list reloads the stream, including
                // repeated emissions of the same list; an empty list never triggers a reload.
                if (it.isNotEmpty()) refresh()
            }.asLiveData()

    /**
     * Runs the factory action chosen by index: 0 invalidate, 1 retry, 2 refresh.
     */
    private class StreamsInvalidateAction(private val dataSource: Int, private val viewModel: StreamsViewModel): () -> Unit {
        override fun invoke() {
            // An index other than 0, 1 or 2 does nothing.
            when(dataSource){
                0->viewModel.streamsDataSourceFactory.invalidateSource()
                1->viewModel.streamsDataSourceFactory.retry()
                2->viewModel.streamsDataSourceFactory.refresh()
            }
        }
    }

    // Picks the paging state (0) or the initial paging state (1) of the current source.
    private class StreamsSourceMapper(private val source: Int):Function<StreamPagingSource,LiveData<Resource<Any>>>{
        override fun apply(input: StreamPagingSource): LiveData<Resource<Any>>  {
    return when (source) {
                0-> input.pagingStateLiveData
                1-> input.initialPagingStateLiveData
        else->throw IllegalStateException()
    }  }

    }


    fun refresh() {
        pager.refresh()
    }

    /** Rebuilds the data source, so the stream reloads from its first page. */
    fun invalidateSource() {
        pager.refresh()
    }

    /**
     * Narrows the stream to the kind the tab text starts with (All, Announcements, Assignment, so
     * "Assignments" too); any other text shows all posts. The list reloads with the new kind.
     */
    fun updateFilter(filter: String) {
        streamsDataSourceFactory.kind =
            StreamFilter.values().firstOrNull { filter.startsWith(it.name, ignoreCase = true) } ?: StreamFilter.All
        refresh()
    }

    /** The classes list under the name the screen's binding reads. */
    val classes: LiveData<List<ClassModel>> get() = classesList

    /** The first fully visible position, which the screen sets as the list scrolls. */
    val selectedTab: MutableLiveData<Int> get() = _selectedTab

    /** The header scrolls away only once more posts are loaded than this position plus one. */
    val scrollThreshold: LiveData<Int> get() = selectedTabLive
}

// Follows the LiveData the mapper picks from each new source.
private fun <X, Y> switchMap(source: LiveData<X>, mapper: Function<X, LiveData<Y>>): LiveData<Y> =
    source.switchMap { mapper.apply(it) }
