/*
 * Shows a paged news list with a toolbar filter button, driven by NewsViewModel's LiveData.
 * Session state for the news section loads the available filters and clears the selection. Each
 * selection change points the data source factory at the chosen section, reloads it and restyles
 * the filter button. Loaded pages go to the adapter, and each settled network state chooses
 * between the list and the empty message, then scrolls to the item the session names or back to
 * the top. The filter button opens FiltersDialogFragment with the current filters, with
 * NewsFilterSelector and NewsFragmentCallback as its callbacks.
 */
package com.branelor.media.news.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.calendar.ui.getThemeColor
import app.di.Resource
import app.filters.dialog.FiltersDialogFragment
import app.news.ui.NewsAdapter
import app.news.ui.NewsFilterSelector
import app.news.ui.NewsFragmentCallback
import app.news.ui.NewsScrollRunnable
import app.news.ui.NewsViewModel
import app.news.databinding.NewsListBinding
import app.organization.model.FilterModel
import app.organization.model.SectionType
import com.branelor.granbyma.R
import java.io.Serializable

class NewsFragment : BaseFragment2<NewsListBinding>() {
    val newsViewModel by viewModels<NewsViewModel> { viewModelFactory }

    override val layoutRes: Int
        get() = R.layout.news_fragment
    override val provideViewModel: BaseViewModel2
        get() = newsViewModel

    private lateinit var newsAdapter: NewsAdapter

    override fun bindViewModel() {
        binding.viewModel = newsViewModel
    }

    override fun initViews() {
        // Only news-section sessions apply: their filters replace the list and the selection is
        // reset to none, which reaches the selectedFilter observer below and reloads the data.
        newsViewModel.sessionState.observe(viewLifecycleOwner) {
            if (it.type == SectionType.NEWS) {
                newsViewModel.filtersData.value = it.sectionFilters
                newsViewModel.selectFilter(null)
            }
        }
        newsAdapter = NewsAdapter(newsViewModel)

        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider
        )?.let { itemDecoration.setDrawable(it) }
        binding.rvNews.addItemDecoration(itemDecoration)
        binding.rvNews.adapter = newsAdapter
        binding.toolbar.menu
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.news_menu_filter) {
                showFilters(newsViewModel.selectedFilter.value)
            }
            true
        }

        // The list can arrive after its load state: the state is read again once the list is shown.
        lateinit var onNetworkState: Observer<Resource<Any>>
        // The commit callback runs once the diff is applied, so currentList already holds the new
        // pages when the last network state is replayed; onNetworkState is declared lateinit so
        // this lambda can refer to it before the next line assigns it.
        newsViewModel.newsPagedList.observe(viewLifecycleOwner) { newsAdapter.submitList(it) { newsViewModel.networkState.value?.let(onNetworkState::onChanged) } }
        // Loading states are skipped, so the empty check never runs against a list that is still
        // being fetched.
        onNetworkState = Observer { networkState ->
            if (networkState !is Resource.Loading) {
                // no results
                if (newsAdapter.currentList.isNullOrEmpty()) {
                    binding.rvNews.visibility = View.GONE
                } else {
                    binding.rvNews.visibility = View.VISIBLE
                    var pos: Int? = null

                    // position of the item the session asks to scroll to, if any
                    val scrollToId = newsViewModel.sessionState.value?.scrollToId
                    newsAdapter.currentList?.let { currentList ->
                        pos = currentList.indexOfFirst { scrollToId != null && it.id == scrollToId }
                    }

                    val positionExists = pos != null && pos!! >= 0
                    if (positionExists) {
                        // The smooth scroll starts the move, and NewsScrollRunnable is posted to
                        // the view's queue so it runs after the current pass.
                        binding.rvNews.smoothScrollToPosition(pos!!)
                        binding.rvNews.post(
                            NewsScrollRunnable(
                                pos!!,
                                this
                            )
                        )
                    } else {
                        // With no target item, the list returns to its first position and the app
                        // bar is fully expanded.
                        binding.rvNews.scrollToPosition(DEFAULT_POSITION)
                        binding.appBar.setExpanded(true)
                    }
                }
                binding.tvNewsFragmentNoPosts.visibility =
                    if (newsAdapter.currentList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
        newsViewModel.networkState.observe(viewLifecycleOwner, onNetworkState)

        newsViewModel.selectedFilter.observe(viewLifecycleOwner) { filter ->
            val filterId = filter?.id
            // sectionId is written only when it differs, but the source is invalidated on every
            // emission, so picking the same filter again still reloads the list.
            if (filterId != newsViewModel.newsDataSourceFactory.sectionId) {
                newsViewModel.newsDataSourceFactory.sectionId = filter?.id
            }

            newsViewModel.newsDataSourceFactory.invalidateSource()

            val toolbarMenuView =
                binding.toolbar.getChildAt(DEFAULT_POSITION).findViewById<View>(R.id.news_menu_filter)
            toolbarMenuView?.let { view ->
                view.setBackgroundResource(R.drawable.circle_menu_item_primary)
                // An active filter gets an opaque circle (alpha 255 of 255) and an icon tinted
                // colorOnPrimary; with no filter the circle is nearly transparent (25) and the
                // icon uses colorPrimary.
                view.background.alpha = if (filter != null) 255 else 25
            }
            binding.toolbar.menu.findItem(R.id.news_menu_filter).icon.setTint(
                if (filter != null) requireContext().getThemeColor(R.attr.colorOnPrimary) else requireContext().getThemeColor(
                    R.attr.colorPrimary
                )
            )
        }
    }

    private fun showFilters(filter: FilterModel?) {
        // -1L marks "no selection" in the dialog arguments.
        val selectedFilterId = filter?.id ?: -1L
        val filtersList = newsViewModel.filtersData.value
            ?.map { newsViewModel.filterMapper.toNamedItem(it.id, it.name) }
            ?.toTypedArray() ?: emptyArray()

        val filterSelector = NewsFilterSelector(this)
        val noFilterSelector = NewsFragmentCallback(this)

        FiltersDialogFragment().apply {
            onFilterSelected = filterSelector
            onNoFilterSelected = noFilterSelector
            arguments = Bundle().apply {
                putSerializable("filters", filtersList as Serializable)
                putLong("selected_filter_id", selectedFilterId)
            }
        }.show(parentFragmentManager, FiltersDialogFragment::class.java.simpleName)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
