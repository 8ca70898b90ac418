/*
 * Shows a filterable, paged list of dining menus for the active school, plus a disclaimer button.
 * When the active section is dining, its filters become the view model's items and the selection
 * is cleared. A selection change points the data source factory at the chosen filter and
 * invalidates it, which leads to new pages on pagingState. After each list is submitted, the
 * latest refresh event is replayed, so the binding and the current menu follow the list that is
 * now shown.
 */
package com.branelor.media.dining.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import app.calendar.ui.getThemeColor
import app.dining.DiningListAdapter
import app.dining.DiningViewModel
import app.dining.FilterClearer
import app.dining.FilterIdSetter
import screen.binding.ScreenBindingBase
import app.di.Resource
import app.filters.dialog.FiltersDialogFragment
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.organization.model.SectionType
import com.branelor.core_ui.webview.WebViewFragment
import com.branelor.granbyma.R

class DiningFragment : BaseFragment2<ScreenBindingBase>() {

    /**
     * Created in onActivityReady and read in setupViews, so reading it before onActivityReady
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var diningAdapter: DiningListAdapter

    val viewModel: DiningViewModel by viewModels { viewModelFactory }

    override fun getNavViewModel(): BaseViewModel2
        = viewModel

    override fun getLayoutResId(): Int
        = R.layout.dining_fragment

    override fun onActivityReady() {
        diningAdapter = DiningListAdapter(viewModel)
    }

    override fun setupViews() {

        viewModel.activeSchool.observe(viewLifecycleOwner) { school ->
            if (school.type == SectionType.DINING) {
                viewModel.mutableItems.value = school.sectionFilters
                // Other section types leave the current filter items and selection unchanged.
                viewModel.selectById(null)
            }
        }

        binding.list.adapter = diningAdapter

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_filter) {
                // -1L tells the dialog that no filter is selected.
                val selectedFilterId = viewModel.selectedItem.value?.id ?: -1L
                // With no items the dialog gets an empty array, not null.
                val filters = (viewModel.mutableItems.value?.map { filter ->
                    viewModel.mapper.map(filter.id, filter.name)
                } ?: emptyList()).toTypedArray()
                val dialog = FiltersDialogFragment()
                dialog.onFilterSelected = FilterIdSetter(this)
                dialog.onNoFilterSelected = FilterClearer(this)
                dialog.arguments = Bundle().apply {
                    putSerializable("filters", filters)
                    putLong("selected_filter_id", selectedFilterId)
                }
                dialog.show(parentFragmentManager, FiltersDialogFragment::class.java.simpleName)
            }
            // Returns true for every menu item, so all toolbar menu clicks count as handled, not
            // only the filter item.
            true
        }

        // The list can arrive after its load state: the state is read again once the list is shown.
        lateinit var onRefresh: Observer<Resource<Any>>
        viewModel.pagingState.observe(viewLifecycleOwner) {
            // The commit callback runs after the new list is in place, so onRefresh reads the
            // updated currentList.
            diningAdapter.submitList(it) { viewModel.refreshEvents.value?.let(onRefresh::onChanged) }
            binding.refreshLayout.isRefreshing = false
            // An empty list keeps its scroll position, while a non-empty one jumps to the top with
            // the app bar expanded.
            if (!diningAdapter.currentList.isNullOrEmpty()) {
                binding.list.scrollToPosition(0)
                binding.appBar.setExpanded(true)
            }

        }

        // The submit callback reads this variable when it runs, so it must be assigned before any
        // submission completes.
        onRefresh = Observer {
            binding.setModel(it)
            // For example, a non-Loading event with three listed menus publishes the first one,
            // while Loading events only update the binding.
            if (it !is Resource.Loading && !diningAdapter.currentList.isNullOrEmpty()) {
                viewModel.mutableMenu.value =
                    diningAdapter.currentList?.firstOrNull()
            }
        }
        viewModel.refreshEvents.observe(viewLifecycleOwner, onRefresh)

        viewModel.selectedItem.observe(viewLifecycleOwner) {
            // Reload the menu list for the selected filter
            val filterId = it?.id
            val dataSourceFactory = viewModel.diningDataSourceFactory
            // The source's pageId is only reassigned when it differs, but refresh runs on every
            // selection emission, including a repeat of the same filter or null.
            if (filterId != dataSourceFactory.pageId) {
                dataSourceFactory.pageId = filterId
            }
            // Invalidation runs even when pageId is unchanged, so selecting the same filter again
            // still reloads.
            dataSourceFactory.invalidateSource()
            // If the filter item's view is not found under the toolbar's first child, the
            // background step is skipped.
            binding.toolbar
                .getChildAt(0)
                .findViewById<View>(R.id.menu_filter)?.apply {
                    setBackgroundResource(R.drawable.circle_menu_item_primary)
                    // Out of 255, so with no filter the circle is faint, and with a filter it is
                    // fully opaque.
                    background.alpha = if (it == null) 25 else 255
                }
            // The tint contrasts with the circle: primary on the faint background, on-primary on
            // the opaque one.
            binding.toolbar.menu.findItem(R.id.menu_filter).icon.setTint(
                requireContext().getThemeColor(
                    if (it == null) {
                        R.attr.colorPrimary
                    } else {
                        R.attr.colorOnPrimary
                    }
                )
            )
        }

        viewModel.loadState.observe(viewLifecycleOwner) {
            binding.disclaimerButton.isEnabled = true
            // A null or empty label falls back to the disclaimer string.
            if (it.dateLabel.isNullOrEmpty()) {
                binding.disclaimerButton.text = resources.getString(R.string.usda_disclaimer)
            } else {
                binding.disclaimerButton.text = it.dateLabel
            }
        }

        binding.disclaimerButton.setOnClickListener {
            // dayName serves as the page address, with a fixed disclaimer address as the fallback,
            // and dateLabel serves as the second argument.
            findNavController().navigate(
                R.id.webview_fragment_nav_graph,
                WebViewFragment.createArguments(
                    viewModel.loadState.value?.dayName ?: "https://www.usda.gov/non-discrimination-statement",
                    viewModel.loadState.value?.dateLabel ?: ""
                ),
                null,
                null
            )
        }
    }

    override fun onBindingReady() {
        binding.setState(viewModel)
    }
}
