/*
 * Shows the organization's combined feed as a paged list with row dividers and a toolbar filter
 * picker. The observers in setupViews form a chain: a new organization points the data source
 * factory at its combined-feed section, publishes that section's filters and clears the selected
 * filter. A change of selected filter calls applyFilter unless the network state is loading. Each
 * new paged list switches the screen between the list and the no-posts text. setupViews reads the
 * lateinit adapter, so onActivityReady must run first or it throws.
 */
package com.branelor.app.home.combined.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.CombineFeedBindingBase
import app.di.Resource
import app.feed.combined.ClearFilterHandler
import app.feed.combined.CombinedFeedAdapter
import app.feed.combined.CombinedFeedViewModel
import app.feed.combined.FilterSelectedHandler
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.selection.dialog.SelectionDialog
import com.branelor.core_ui.models.IdName
import com.branelor.granbyma.R

class CombinedFeedFragment : BaseFragment2<CombineFeedBindingBase>() {
    val viewModel by viewModels<CombinedFeedViewModel> { viewModelFactory }
    private lateinit var adapter: CombinedFeedAdapter

    override fun getLayoutResId(): Int {
        return R.layout.combined_feed_fragment
    }

    override fun onActivityReady() {
        // The adapter is built with the view model here, and setupViews attaches it to the
        // RecyclerView.
        adapter = CombinedFeedAdapter(viewModel)
    }

    override fun getNavViewModel(): BaseViewModel2 {
        return viewModel
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.rvCombineFeedList.adapter = adapter
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.live_feed_filter) {
                SelectionDialog.show(
                    parentFragmentManager,
                    "Select Filter",
                    (viewModel.filterList.value ?: emptyList()).toTypedArray<IdName>(),
                    viewModel.selectedFilter.value?.id ?: -1L,
                    FilterSelectedHandler(this),
                    ClearFilterHandler(this)
                )
            }
            // Returning true marks every toolbar item click as handled, including items other than
            // the filter.
            true
        }
        val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            itemDecorator.setDrawable(it)
        }
        binding.rvCombineFeedList.addItemDecoration(itemDecorator)
        viewModel.currentOrganization.observe(viewLifecycleOwner, {
            val sectionId = it.combinedFeedSection.id
            viewModel.combinedFeedDataSourceFactory.apply {
                // The source reloads only when the section changes: section 5 sets limit to 5 and
                // invalidates, and a later emission still on section 5 keeps the loaded pages.
                if (limit == null || sectionId != limit) {
                    limit = sectionId
                    invalidateSource()
                }
            }

            viewModel.filters.postValue(
                it.combinedFeedSection.sectionFilters
                    .map { filter ->
                        viewModel.mapper.map(
                            filter.id,
                            filter.name
                        )
                    }
            )
            // Clearing the filter on each organization emission sets off the selectedFilter
            // observer, which then applies a null filter.
            viewModel.selectedFilter.postValue(null)
        })
        viewModel.selectedFilter.observe(viewLifecycleOwner, {
            // If there is no network state yet, or it is loading, the filter is not applied.
            viewModel.networkState.value?.run {
                if (this !is Resource.Loading<*>) {
                    viewModel.applyFilter(it)
                }
            }
        })
        viewModel.pagedList.observe(viewLifecycleOwner, {
            adapter.submitList(it) {
                // Visibility is set in the commit callback, so it reflects the list just submitted
                // rather than the one before it.
                binding.rvCombineFeedList.isVisible = adapter.currentList.isNullOrEmpty().not()
                binding.tvLiveFeedNoPosts.isVisible = adapter.currentList.isNullOrEmpty()
            }
            binding.rvCombineFeedList.scrollToPosition(DEFAULT_POSITION)
        })
        viewModel.networkState.observe(viewLifecycleOwner, {
            if (it !is Resource.Loading<*>) {
                // Any state that is not loading, success or error, sets the repository's
                // loadingState to true and updates the list and empty-text visibility.
                viewModel.schoolAppRepository.loadingState.value = true
                binding.rvCombineFeedList.isVisible = adapter.currentList.isNullOrEmpty().not()
                binding.tvLiveFeedNoPosts.isVisible = adapter.currentList.isNullOrEmpty()
            }
        })
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
