/*
 * Shows a browsable documents section. When the selected organization section is of DOCUMENTS
 * type, it wires a documents source into the view model's folder stack. Each search result it then
 * receives is flattened into a list of folders followed by assets for the adapter. A TabLayout
 * mirrors the folder path from getFolders(), with a section tab followed by folder tabs, and
 * selecting a tab trims the path to that depth and opens that folder. The adapter is lateinit and
 * set in onBindingReady, so setupViews, which attaches it and calls observeViewModel, relies on
 * that having run first.
 */
package com.branelor.app.documents.ui

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.databinding.MainFragmentBaseBinding
import app.documents.domain.DocumentsFolder
import app.documents.domain.DocumentsNode
import app.documents.download.DocumentsAdapter
import app.documents.download.DocumentsListObserver
import app.documents.download.DocumentsListViewModel
import app.documents.download.ResourceIdentityMapper
import app.documents.download.SearchQueryListener
import app.documents.source.RootDocumentsSource as DocumentsSources
import app.di.Resource
import app.main.activity.MainActivityViewModel
import app.onboarding.BackPressHandler
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.organization.model.SectionType
import com.branelor.granbyma.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements BackPressHandler so back presses reach onBackPressed, and hands its documents view
 * model to the base class through getNavViewModel.
 */
class DocumentsFragment : BaseFragment2<MainFragmentBaseBinding>(), BackPressHandler {

    val documentsViewModel: DocumentsListViewModel by viewModels { viewModelFactory }
    val hostViewModel: MainActivityViewModel by viewModels { viewModelFactory }

    var searchView: SearchView? = null
    var searchItem: MenuItem? = null
    /**
     * Created once in onBindingReady and kept across view recreations, so the list keeps its
     * submitted items; setupViews attaches it to the RecyclerView.
     */
    private lateinit var adapter: DocumentsAdapter
    var documentsJob: Job? = null
    /**
     * Pending coroutine that selects the last tab; each search result cancels and replaces it, so
     * only the latest selection runs.
     */
    private var tabChangeCountDownJob: Job? = null

    override fun onBindingReady() {
        // The guard stops a later binding callback from replacing the adapter and losing its
        // current list.
        if (!::adapter.isInitialized) {
            adapter = DocumentsAdapter(documentsViewModel)
        }
    }

    fun observeViewModel() {
        documentsViewModel.selectedOrganizationLiveData.observe(
            viewLifecycleOwner
        ) {
            // Sections of any other type are ignored, and the current folder stack stays as it is.
            if (it.type == SectionType.DOCUMENTS) {
                documentsViewModel.run {
                    val section = it.id.toString()
                    // Reload the documents only when the section really changed
                    if (section != title.value) {
                        // title holds the section id as a string, which is what the comparison
                        // above checks; postValue applies it later, not before the next line runs.
                        title.postValue(section)
                        isLoading.postValue(false)
                        // Each new section adds a fresh source: the repository's result flow
                        // turned into LiveData, mapped by ResourceIdentityMapper, with a
                        // DocumentsListObserver receiving its values.
                        folderStack.addSource(
                                DocumentsSources(documentsRepository).result.asLiveData().map(
                                ResourceIdentityMapper::apply
                            ),
                            DocumentsListObserver(documentsViewModel)
                        )
                    }
                }
            }
        }

        documentsViewModel.searchResults.observe(viewLifecycleOwner) {
            if (it != null) {
                // Results without data skip the list and tab update, but an Error still reaches
                // the toast below.
                it.data?.let { documentsFolder: DocumentsFolder ->
                    val list: ArrayList<DocumentsNode> = arrayListOf()
                    // Folders go before assets in a buffer that is then copied into list; an empty
                    // group adds nothing.
                    arrayListOf<DocumentsNode>().apply {
                        documentsFolder.folders.takeIf { it.isNotEmpty() }
                            ?.let { folders ->
                                addAll(
                                    folders
                                )
                            }
                        documentsFolder.assets.takeIf { it.isNotEmpty() }
                            ?.let { assets ->
                                addAll(
                                    assets
                                )
                            }
                        list.addAll(this)
                    }
                    val tabNames: List<DocumentsFolder> = documentsViewModel.getFolders()
                    // The folder id picks the decoration. -1 marks every item as a root-level
                    // parent, and -2 leaves search hits untouched. Any other id marks items as
                    // children and puts the folder itself first as a parent header, so a folder
                    // with 2 subfolders and 3 assets gives 6 rows.
                    when (documentsFolder.id) {
                        -1L -> {
                            // map is used only for apply's side effect; the flags are set on the
                            // node objects in place.
                            list.map {
                                it.apply {
                                    parentFolder = true
                                    rootDirectory = true
                                }
                            }
                        }
                        -2L -> {
                            // Search results are shown as they are
                        }
                        else -> {
                            list.map {
                                it.apply {
                                    childFile = true
                                }
                            }
                            documentsFolder.apply {
                                parentFolder = true
                                list.add(0, this)
                            }
                        }
                    }

                    if (binding.tabFolderStack.tabCount != 0) {
                        // Removes tabs from the end until the count is at most the path length;
                        // for example, 4 tabs with 2 folders leaves 2 tabs.
                        while (binding.tabFolderStack.tabCount > tabNames.size) {
                            binding.tabFolderStack.run {
                                val pos = binding.tabFolderStack.tabCount - 1
                                removeTabAt(pos)
                            }
                        }
                        // At most one tab is appended, labelled with the last folder, when the
                        // path is longer than the strip; 2 tabs and 3 folders gives a third tab.
                        tabNames.takeIf {
                            it.size > binding.tabFolderStack.tabCount
                        }?.let { tabs ->
                            binding.tabFolderStack.run {
                                addTab(
                                    binding.tabFolderStack.newTab().apply {
                                        text =
                                            "/ ${tabs.last().folderName}"
                                    }
                                )
                            }
                        }
                    } else {
                        // No tabs yet: add the section tab and one tab per folder
                        binding.tabFolderStack.addTab(
                            binding.tabFolderStack.newTab()
                                .apply {
                                    text =
                                        documentsViewModel.selectedOrganizationLiveData.value?.name
                                            ?: ""
                                }
                        )
                        // Folders whose folderName is null get no tab, so the strip can end up
                        // with fewer than 1 + tabNames.size tabs.
                        tabNames.map {
                            it.folderName?.let { name ->
                                binding.tabFolderStack.addTab(
                                    binding.tabFolderStack.newTab()
                                        .apply {
                                            text =
                                                "/ $name"
                                        }
                                )
                            }
                        }
                    }
                    // Cancels a selection that has not run yet, so rapid results don't queue
                    // several.
                    if (tabChangeCountDownJob != null && tabChangeCountDownJob!!.isActive) {
                        tabChangeCountDownJob!!.cancel()
                    }
                    // Dispatchers.Main posts the block instead of running it inline, so it runs
                    // after this observer returns and the tab changes above are in place.
                    // Selecting the tab fires onTabSelected, which opens a folder only when that
                    // index differs from selectedFolderId.
                    tabChangeCountDownJob = CoroutineScope(
                        Dispatchers.Main
                    ).launch {
                        // Keep the deepest folder tab selected
                        binding.tabFolderStack.run {
                            selectTab(getTabAt(tabCount - 1))
                        }
                    }
                    // containsAll ignores order, so the same items reordered at the same size are
                    // not resubmitted.
                    if (!adapter.currentList.containsAll(list) || adapter.currentList.size != list.size) {
                        adapter.submitList(list)
                    }
                    // The list and the empty-results text are never visible together.
                    binding.rvDocumentsList.visibility =
                        if (list.isEmpty()) View.GONE else View.VISIBLE
                    binding.txtEmptyResults.visibility =
                        if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            // Errors show their message in a short toast, or an empty toast when the message is
            // null.
            if (it is Resource.Error) {
                val msg = it.message
                Toast.makeText(
                    requireContext(),
                    msg ?: "",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // Host notifications are turned off while documents load and back on when loading ends;
        // this relies on the host exposing a MutableLiveData.
        documentsViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                (hostViewModel.notificationsEnabled as MutableLiveData).postValue(false)
            } else {
                (hostViewModel.notificationsEnabled as MutableLiveData).postValue(true)
            }
        }
    }

    override fun setupViews() {
        binding.setViewModel(documentsViewModel)
        observeViewModel()
        // Attaches the adapter only if the list does not already hold a DocumentsAdapter.
        if (binding.rvDocumentsList.adapter !is DocumentsAdapter) {
            binding.rvDocumentsList.adapter = adapter
        }

        // The toolbar's navigation button takes the same path as back, and its Boolean result is
        // ignored.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.tabFolderStack.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Selecting tab idx keeps the first idx + 1 folders; with 4 folders and idx 1,
            // dropLast(2) leaves 2 and folder 1 is opened. Nothing happens when idx is past the
            // path or already equals selectedFolderId.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    documentsViewModel.apply {
                        val idx = it.position
                        getFolders()
                            .takeIf { it.size > idx && documentsViewModel.selectedFolderId.value != idx.toLong() }
                            ?.let { tabNames ->
                                tabNames.dropLast(
                                    tabNames.size - 1 - idx
                                )
                                    .let { tabNames ->
                                        documentsViewModel.selectedFolderId.postValue(
                                            idx.toLong()
                                        )
                                        // folderStack is set directly while selectedFolderId is
                                        // posted, so the stack changes before the id does.
                                        folderStack.value = ArrayList(tabNames)
                                        // Load the given tab Folder
                                        openFolder(
                                            tabNames[idx]
                                        )
                                    }
                            }
                    }

                }
            }
        })

        // The search item's action view must be a SearchView. It gets the activity's searchable
        // configuration and a SearchQueryListener bound to this fragment.
        binding.toolbar.menu.findItem(R.id.menu_search).let { menuItem ->
            searchItem = menuItem
            searchView = menuItem.actionView as SearchView
            (requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager).let { searchManager ->
                searchView?.setSearchableInfo(
                    searchManager.getSearchableInfo(
                        requireActivity().componentName
                    )
                )
            }
            searchView?.setOnQueryTextListener(SearchQueryListener(this))
        }
    }

    override fun getNavViewModel(): BaseViewModel2 {
        return documentsViewModel
    }

    override fun onBackPressed(): Boolean {
        // While the search view is expanded, back collapses it, pops one folder and returns false;
        // otherwise the result is the inverse of popFolder's.
        return if (searchView != null && searchItem != null && searchItem!!.isActionViewExpanded) {
            searchItem!!.collapseActionView()
            documentsViewModel.popFolder()
            false
        } else {
            !documentsViewModel.popFolder()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.documents_fragment
    }


    /**
     * Gives the tab strip's tasks (SelectLastTabTask) the fragment whose tabs they change.
     */
    class TabListener(val fragment: DocumentsFragment)
}
