/*
 * Shows the staff list in a grid under a toolbar that offers search and a filter, all driven by
 * StaffViewModel. The toolbar click handler sets up the search view the first time search is
 * clicked, and opens the filter dialog with the view model's current filters. When the
 * organization data reports a STAFF section, its filters become the filter list and the selection
 * is reset to null, which reaches the selectedFilters observer; that observer applies the filter
 * and restyles the filter button. Each new paged list goes to the adapter, and once loading ends,
 * the list or the empty title is shown depending on whether the adapter holds items.
 */
package com.branelor.media.staff.ui

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.calendar.ui.getThemeColor
import app.onboarding.BaseFragment2
import app.onboarding.BackPressHandler
import app.selection.dialog.SelectionDialog
import app.staff.ui.ClearStaffFilterAction
import app.staff.ui.SearchMenuExpandListener
import app.staff.ui.StaffAdapter
import app.staff.ui.StaffFilterSelectedAction
import app.staff.ui.StaffGridDecoration
import app.staff.ui.StaffQueryTextListener
import app.staff.ui.StaffViewModel
import app.di.Resource
import app.organization.model.SectionType
import app.ui.binding.ToolbarListBinding
import com.branelor.granbyma.R
import com.branelor.core_ui.models.IdName
import kotlinx.coroutines.Job

class StaffFragment : BaseFragment2<ToolbarListBinding>(), BackPressHandler {

    val viewModel: StaffViewModel by viewModels { viewModelFactory }
    lateinit var searchItem: MenuItem
    lateinit var searchView: SearchView
    private lateinit var adapter: StaffAdapter
    var queryText = ""
    var loadJob: Job? = null

    override fun getNavViewModel() = viewModel

    override fun getLayoutResId() = R.layout.staff_fragment

    override fun onBindingReady() {
        // setupViews attaches this adapter to the list, so it has to be assigned before setupViews
        // runs.
        adapter = StaffAdapter(viewModel)
    }

    override fun setupViews() {
        binding.setMainViewModel(viewModel)
        with(binding.recyclerList) {
            adapter = this@StaffFragment.adapter
            addItemDecoration(StaffGridDecoration())
        }

        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_search) {
                // Both lateinit fields are set only when the search item is clicked, which is why
                // onBackPressed checks isInitialized before touching them.
                searchItem = item
                searchView = item.actionView as SearchView
                searchView.apply {
                    val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
                    setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
                    searchItem.setOnActionExpandListener(SearchMenuExpandListener(this@StaffFragment))
                    setOnQueryTextListener(StaffQueryTextListener(this@StaffFragment))
                }
            } else if (item.itemId == R.id.menu_filter) {
                SelectionDialog.show(
                    parentFragmentManager,
                    resources.getString(R.string.staff_filter_title),
                    arrayOf<IdName>(*viewModel.getSelectedFilters()),
                    selectedItemId = viewModel.selectedFilters.value?.id ?: -1L,
                    StaffFilterSelectedAction(this@StaffFragment),
                    ClearStaffFilterAction(this@StaffFragment)
                )
            }

            // Every item click is reported as handled, including ids that match neither branch.
            true
        }

        viewModel.organizationCount.observe(viewLifecycleOwner) { section ->
            section.takeIf { it.type == SectionType.STAFF }?.let { staffSection ->
                viewModel.filterList.value = staffSection.sectionFilters.map {
                    viewModel.mapper.map(it.id, it.name)
                }
                viewModel.selectedFilters.value = null
            }
        }

        viewModel.selectedFilters.observe(viewLifecycleOwner) { filter ->
            if (viewModel.loadState.value?.takeUnless { it is Resource.Loading } != null)
                viewModel.selectFilter(filter)

            val menuFilter = binding.toolbar.getChildAt(0)
                .findViewById<View>(R.id.menu_filter)
            // Highlight the filter button while a filter is active
            menuFilter?.let {
                it.setBackgroundResource(R.drawable.circle_menu_item_primary)
                // An active filter gives a fully opaque background; with no filter, (255 *
                // 0.1).toInt() gives 25 out of 255.
                it.background.alpha = if (filter != null) 255 else (255 * 0.1).toInt()
            }
            binding.toolbar.menu.findItem(R.id.menu_filter).icon.setTint(
                requireContext().getThemeColor(
                    if (filter != null) {
                        R.attr.colorOnPrimary
                    } else {
                        R.attr.colorPrimary
                    }
                )
            )
        }

        viewModel.staffPagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.recyclerList.isVisible = !it.isNullOrEmpty()
            // Each new list resets the scroll position to the top.
            binding.recyclerList.scrollToPosition(0)
        }

        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            if (state !is Resource.Loading) {
                // Visibility follows the adapter's current list rather than the state, so an empty
                // result hides the list and shows the title view.
                binding.recyclerList.isVisible = !adapter.currentList.isNullOrEmpty()
                binding.titleView.isGone = !adapter.currentList.isNullOrEmpty()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (::searchView.isInitialized && ::searchItem.isInitialized && searchItem.isActionViewExpanded) {
            searchItem.collapseActionView()
            // The return value is false only when the press collapsed an expanded search;
            // otherwise it is true.
            return false
        }
        return true
    }

    companion object {
        private val filterRequestCode = 0
    }
}
