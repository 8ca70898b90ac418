/*
 * Shows a live feed list in a RecyclerView and lets the user narrow it with a filter dialog opened
 * from the toolbar. setupViews wires everything through the view model: when the secondary
 * organization is a LIVE_FEED section, its filters are copied in and the selection is cleared.
 * Feed emissions go to the adapter, status updates decide list and empty-title visibility and
 * scroll position, and filter changes restyle the toolbar filter item. The adapter is assigned
 * before the feeds and status observers are registered, since both read it.
 */
package com.branelor.app.live_feed.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.LiveFeedBindingBase
import app.feed.di.LiveFeedAdapter
import app.feed.di.LiveFeedViewModel
import app.filters.dialog.FiltersDialogFragment
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import app.di.Resource
import app.organization.model.SectionType
import app.calendar.ui.getThemeColor
import java.io.Serializable

class LiveFeedFragment : BaseFragment2<LiveFeedBindingBase>() {

    /**
     * One instance, built with viewModelFactory, is also returned as the navigation view model and
     * set on the binding.
     */
    val viewModel: LiveFeedViewModel by viewModels(factoryProducer = { viewModelFactory })

    private lateinit var adapter: LiveFeedAdapter

    companion object {
        /**
         * Index of the toolbar child that is searched for the filter item's view.
         */
        const val DEFAULT_POSITION = 0
    }

    override fun setupViews() {
        viewModel.secondaryOrganization.observe(viewLifecycleOwner) { section ->
            if (section.type == SectionType.LIVE_FEED) {
                viewModel.filters.value = section.sectionFilters
                // Clears the selection after new filters arrive, so an earlier choice does not
                // stay selected against a different filter set.
                viewModel.selectFilter(null)

            }
        }
        adapter = LiveFeedAdapter(viewModel)
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // getDrawable may return null, in which case the divider keeps its default drawable.
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable)
        }
        binding.rvLiveFeedList.addItemDecoration(divider)
        binding.rvLiveFeedList.adapter = adapter

        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.live_feed_filter -> {
                    // -1 tells the dialog that no filter is selected.
                    val selectedFilterId = viewModel.selectedFilterLive.value?.id ?: -1L
                    val fragmentManager = parentFragmentManager
                    // Each filter becomes mapper.map(id, name), and the result is put in an array
                    // so it can be stored as Serializable; a null filter list gives an empty
                    // array.
                    val filters = with(viewModel) {
                        (filters.value?.map { mapper.map(it.id, it.name) } ?: emptyList()).toTypedArray()
                    }
                    val dialog = FiltersDialogFragment()
                    dialog.onFilterSelected = { filter -> viewModel.selectFilter(filter) }
                    dialog.onNoFilterSelected = { viewModel.selectFilter(null) }
                    dialog.arguments = Bundle().apply {
                        putSerializable("filters", filters as Serializable)
                        putLong("selected_filter_id", selectedFilterId)
                    }
                    dialog.show(fragmentManager, FiltersDialogFragment::class.java.simpleName)
                }
            }
            // Every menu click is reported as handled, including items other than the filter.
            true
        }

        viewModel.feeds.observe(viewLifecycleOwner) { feeds ->
            adapter.submitList(feeds) {
                binding.rvLiveFeedList.visibility = if (adapter.currentList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.titleView.visibility = if (adapter.currentList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            binding.rvLiveFeedList.scrollToPosition(0)
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            if (status !is Resource.Loading<*>) {
                if (adapter.currentList.isNullOrEmpty()) {
                    binding.rvLiveFeedList.visibility = View.GONE
                } else {
                    binding.rvLiveFeedList.visibility = View.VISIBLE

                    val secondaryOrganization = viewModel.secondaryOrganization.value
                    val secondaryOrganizationId: Long? = secondaryOrganization?.id

                    // For example, with item ids [5, 9, 12] and organization id 9 this gives 1 and
                    // a smooth scroll; with id 7 it gives -1 and a jump to the top.
                    val position =
                        adapter.currentList?.indexOfFirst { it.id == secondaryOrganizationId }

                    if (position != null && position >= 0) {
                        binding.rvLiveFeedList.smoothScrollToPosition(position)
                    } else binding.rvLiveFeedList.scrollToPosition(0)
                }
                binding.titleView.visibility = if (adapter.currentList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }

        viewModel.selectedFilterLive.observe(viewLifecycleOwner) { filter ->
            viewModel.selectFilterId(filter?.id)
            // The lookup is null-safe, so styling is skipped when the item view is not found.
            binding
                .toolbar
                .getChildAt(DEFAULT_POSITION)
                .findViewById<View>(R.id.live_feed_filter)
                ?.let {
                    with(it) {
                        setBackgroundResource(R.drawable.circle_menu_item_primary)
                        // Opaque background while a filter is active, faint otherwise
                        background.alpha = if (filter != null) 255 else 25
                    }
                }

            // The tint contrasts with the background: colorOnPrimary on the opaque one,
            // colorPrimary on the faint one.
            binding.toolbar.menu.findItem(R.id.live_feed_filter)
                .icon.setTint(requireContext().getThemeColor(if (filter != null) R.attr.colorOnPrimary else R.attr.colorPrimary))
        }
    }

    override fun onBindingReady() {
        with(binding) {
            // Gives layout binding expressions access to the same view model.
            setViewModel(this@LiveFeedFragment.viewModel)
        }
    }

    override fun getNavViewModel(): BaseViewModel2 {
        return viewModel
    }

    override fun getLayoutResId(): Int {
        return R.layout.live_feed_fragment
    }
}
