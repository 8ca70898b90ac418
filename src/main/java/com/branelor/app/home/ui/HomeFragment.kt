/*
 * Builds the home screen from one feed resource. A change of organization or a pull-to-refresh
 * writes Unit to mutableFeedTrigger, and each switchedFeed emission is rendered once it is no
 * longer loading. A feed with data loads its logo into the toolbar and fills the fixed combined
 * list. It also builds a snapping events carousel with one indicator tab per event, and shows the
 * first menu or hides the menu section. The fragment is the carousel's page callback, so reaching
 * a page selects the matching tab.
 */
package com.branelor.app.home.ui

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.databinding.HomeFeedBinding
import app.di.Resource
import app.home.ui.EventsHomeFeedAdapter
import app.home.ui.HomeFeedAdapter
import app.home.ui.HomeFeedViewModel
import app.home.ui.HomeToolbarIconTarget
import app.home.ui.SnapPageScrollListener
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import com.bumptech.glide.Glide

class HomeFragment : BaseFragment2<HomeFeedBinding>(),
    SnapPageScrollListener.Callback {
    private val viewModel by viewModels<HomeFeedViewModel> { viewModelFactory }
    private lateinit var combinedFeedAdapter: HomeFeedAdapter

    override fun getLayoutResId(): Int {
        return R.layout.home_fragment
    }

    override fun onBindingReady() {
        binding.viewModel = viewModel
    }

    override fun getNavViewModel(): BaseViewModel2 {
        return viewModel
    }

    override fun onActivityReady() {}

    override fun setupViews() {
        viewModel.organizationFlow.observe(viewLifecycleOwner, {
            viewModel.mutableFeedTrigger.value = Unit
        })
        viewModel.switchedFeed.observe(viewLifecycleOwner, { resource ->
            binding.state = resource
            // The refresh spinner stops on every emission, including loading ones.
            binding.homeFeedSrl.isRefreshing = false
            if (resource !is Resource.Loading) {
                viewModel.schoolAppRepository.loadingState.value = true
                resource.data?.let { homeFeed ->
                    if (homeFeed.meta.logoUrl.isNotEmpty()) {
                        Glide.with(this)
                            .asDrawable()
                            .load(homeFeed.meta.logoUrl)
                            .into(HomeToolbarIconTarget(this))
                    }
                    val combined = homeFeed.combined
                    // The view model gets the combined items even when the list is empty. The
                    // adapter is replaced only when there are items, so an empty feed keeps the
                    // previous list on screen.
                    viewModel.mutableFeed.value = combined
                    if (combined.isNotEmpty()) {
                        combinedFeedAdapter = HomeFeedAdapter(homeFeed.combined, viewModel)
                        binding.fixedFeedList.adapter = combinedFeedAdapter
                    }
                    val events = homeFeed.events
                    viewModel.mutableEvents.value = events
                    if (events.isNotEmpty()) {
                        val feedAdapter = EventsHomeFeedAdapter(viewModel, events)
                        binding.fixedEventsList.adapter = feedAdapter
                        val eventsCount = events.size
                        // One indicator tab per event; the tabs only follow the scroll and are not clickable.
                        binding.homeTabLayout.let {
                            // Clearing first keeps tabs from piling up across repeated emissions.
                            it.removeAllTabs()
                            // The TabLayout's first child is cast to the LinearLayout that holds
                            // the tab views, so child index i is tab i.
                            val tabLinear = it.getChildAt(DEFAULT_POSITION) as LinearLayout
                            for (child in DEFAULT_POSITION until eventsCount) {
                                val tab = it.newTab().apply {
                                    setIcon(R.drawable.home_events_tab_selector)
                                }
                                // Only the first tab added is selected, because tabCount is 0 only
                                // then; three events give tabs 0 to 2 with tab 0 selected.
                                it.addTab(tab, it.tabCount == DEFAULT_POSITION)
                                tabLinear.getChildAt(child).isEnabled = false
                            }
                        }
                        val snapHelper: SnapHelper = LinearSnapHelper()
                        val pageScrollListener = SnapPageScrollListener(
                            snapHelper,
                            SnapPageScrollListener.Mode.NOTIFY_ON_SCROLL,
                            this
                        )
                        // SnapHelper.attachToRecyclerView throws if the list already has a fling
                        // listener, and a helper from an earlier emission leaves one behind, so it
                        // is cleared first.
                        binding.fixedEventsList.onFlingListener = null
                        snapHelper.attachToRecyclerView(binding.fixedEventsList)
                        binding.fixedEventsList.addOnScrollListener(pageScrollListener)
                    }
                    if (homeFeed.menus.isNotEmpty()) {
                        binding.clMenu.visibility = View.VISIBLE
                        // Only the first menu is passed on, to mutableSchool.
                        viewModel.mutableSchool.postValue(homeFeed.menus.first())
                    } else {
                        // With no menus the menu section is hidden; it is shown again when a
                        // later feed has menus.
                        binding.clMenu.visibility = View.GONE
                    }
                }
            }
        })
        binding.homeFeedSrl.setOnRefreshListener {
            viewModel.mutableFeedTrigger.value = Unit
        }
    }

    override fun onPageSelected(position: Int) {
        // A position with no matching tab gives null, and nothing is selected.
        binding.homeTabLayout.getTabAt(position)?.select()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
