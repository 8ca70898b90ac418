/*
 * Keeps a stack of opened document folders and exposes the current one through searchResults.
 * Posting an id to folderIdRequests starts a DocumentsFolderLoader, and each folder it loads is
 * pushed onto folderStack. Changes of folderStack feed its last folder into openFolder, which
 * updates selectedFolderId and searchResults. popFolder walks back one level. The selected school
 * and section are exposed as LiveData, filtered to positive ids.
 */
package app.documents.download

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.di.Resource
import app.documents.domain.DocumentsFolder
import app.documents.source.DocumentsFolderLoader
import app.documents.source.DocumentsRepository as DocumentsSources
import app.onboarding.BaseViewModel2
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.repository.OrganizationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class DocumentsListViewModel constructor(
    internal val documentsRepository: DocumentsSources,
    organizationRepository: OrganizationViewModel
) : BaseViewModel2() {

    @JvmField val organizationsLiveData = organizationRepository.selectedSchool
        .onlyPositiveIds()
        .asLiveData()
    @JvmField val selectedOrganizationLiveData = organizationRepository.selectedFeature
        .filterNotNull().onlyNonEmpty()
        .asLiveData()
    /**
     * The last element is the open folder. The mapping in init calls last() on it, so the shown
     * code never posts an empty list.
     */
    internal val folderStack = MediatorLiveData<MutableList<DocumentsFolder>>()
    @JvmField internal val folderIdRequests = MutableLiveData<Long>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    val selectedFolderId = MutableLiveData<Long>()
    /**
     * -1, the starting value, gives false, while 42 gives true.
     */
    @JvmField val hasSelectedFolder = selectedFolderId.map { id ->
        id > 0L
    }
    val title = MutableLiveData<String>()
    @JvmField val pendingCount = MutableLiveData<Int>()

    val searchResults = MediatorLiveData<Resource<DocumentsFolder>>()

    init {
        selectedFolderId.postValue(-1)
        // switchMap drops the previous loader's source when a new id arrives, so only results for
        // the latest requested id reach the stack.
        folderStack.addSource(
            folderIdRequests.switchMap { id ->
                DocumentsFolderLoader(documentsRepository, id).result.asLiveData().map(
                    FolderIdAssigner(id)::apply
                )
            }
        ) { resource ->
            if (resource is Resource.Success) {
                // contains compares by equality, so a folder already on the stack is not pushed
                // twice. When the stack has no value yet, getFolders gives a new list, and posting
                // that list makes it the stack.
                val folder = resource.data
                getFolders().takeUnless { list ->
                    list.contains(folder)
                }?.let { list ->
                    list.add(folder)
                    selectedFolderId.value = folder.id
                    folderStack.postValue(list)
                }
            }
            if (resource is Resource.Error) {
                val folder = resource.data
                // An error may still carry a folder. It is pushed only if it is non-null and its
                // id is not 0, and the list is posted only when non-empty.
                getFolders().takeUnless { list ->
                    list.contains(folder)
                }?.let { list ->
                    if (folder != null && folder.id != 0L) {
                        list.add(folder)
                        selectedFolderId.value = folder.id
                    }
                    if (list.isNotEmpty()) {
                        folderStack.postValue(list)
                    }
                }
            }
            isLoading.value = resource !is Resource.Loading
        }
        // Each posted stack calls openFolder with its top folder. openFolder returns early when
        // that folder's id is already the one shown.
        searchResults.addSource(folderStack.map { list ->
            list.last()
        }) { folder ->
            openFolder(folder)
        }
    }


    /**
     * Returns the stack's own list, which callers change in place and then post again. With no
     * value, it returns a new list that is not stored.
     */
    fun getFolders() = folderStack.value ?: mutableListOf()

    /**
     * Example: the stack [root, A, B] becomes [root, A], A is opened and true is returned. With
     * only [root], nothing changes and false is returned.
     */
    fun popFolder(): Boolean {
        if (getFolders().size > 1) {
            getFolders().run {
                removeAt(size - 1)
                folderStack.postValue(this)
            }
            // The posted stack arrives later, so A is opened here at once. When the stack update
            // lands, openFolder sees A's id already shown and returns.
            openFolder(getFolders()[getFolders().size - 1])
            return true
        }
        return false
    }

    /**
     * Only ids are compared: opening a folder whose id matches the current searchResults leaves
     * both LiveData untouched.
     */
    fun openFolder(folder: DocumentsFolder) {
        val folderId = folder.id
        val currentResults = searchResults.value?.data
        currentResults?.let { documentsFolder ->
            if (folderId == documentsFolder.id) {
                return
            }
        }
        selectedFolderId.value = folder.id
        searchResults.value = Resource.Success(folder)
    }

    // Passes on only schools with a positive id.
    internal class PositiveCountFlow(private val flow: Flow<SchoolsModel>) : Flow<SchoolsModel> {
        /**
         * Each collect call collects the upstream again through a filtering collector, so ids of 0
         * and below never reach the downstream collector.
         */
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            flow.collect(PositiveCountCollector(collector))
        }

        class PositiveCountCollector(private val collector: FlowCollector<SchoolsModel>) : FlowCollector<SchoolsModel> {
            override suspend fun emit(value: SchoolsModel) {
                if(value.id > 0) collector.emit(value)
            }
        }
    }

    // Passes on only sections with a positive id.
    internal class NonEmptyFlow(private val flow: Flow<SectionModel>) : Flow<SectionModel> {
        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            flow.collect(NonEmptyCollector(collector))
        }

        class NonEmptyCollector(private val collector: FlowCollector<SectionModel>) : FlowCollector<SectionModel> {
            override suspend fun emit(value: SectionModel) {
                if(value.id > 0) collector.emit(value)
            }
        }
    }

    private fun Flow<SchoolsModel>.onlyPositiveIds(): Flow<SchoolsModel> {
        return PositiveCountFlow(this)
    }

    private fun Flow<SectionModel>.onlyNonEmpty(): Flow<SectionModel> {
        return NonEmptyFlow(this)
    }
}
