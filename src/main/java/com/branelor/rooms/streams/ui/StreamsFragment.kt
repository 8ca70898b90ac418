/*
 * Shows a paged list of streams filtered by tabs: selecting a tab passes its text to the view
 * model's filter and sets the matching empty-state subtitle, and any change in the view model's
 * classesLive invalidates the paging source to reload. Scrolling writes the first fully visible
 * row position into selectedTab. The adapter is created in initAdapter and must exist before
 * setUpViews attaches it, since it is a lateinit property.
 */
package com.branelor.rooms.streams.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.di2.StreamsListAdapter
import app.chat.di2.StreamsViewModel
import app.chat.ui.binding.ThreadListBinding
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StreamsFragment : BaseFragment2<ThreadListBinding>() {

    /**
     * Scoped to this fragment's own ViewModelStore through the nested provider pair.
     */
    private val viewModel: StreamsViewModel by createViewModelLazy(
        StreamsViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this))) { getViewModelFactory() }
    private lateinit var adapter: StreamsListAdapter

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun getBaseViewModel(): BaseViewModel2 = viewModel

    override fun getLayoutId(): Int = R.layout.streams_fragment

    override fun initAdapter() {
        adapter = StreamsListAdapter(viewModel)
    }

    override fun setUpViews() {
        binding.rvStreamsList.setAdapter(adapter)
        // Lets RecyclerView skip re-measuring itself when item content changes.
        binding.rvStreamsList.setHasFixedSize(true)

        binding.rvStreamsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll callback; the position is -1 when no row is completely
                // visible.
                viewModel.selectedTab.setValue((binding.rvStreamsList.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition())
            }
        })

        viewModel.pagedList.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })


        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.updateFilter(tab?.text.toString())
                // Only positions 0 to 2 have a subtitle; any other tab leaves the current text
                // unchanged.
                when (tab?.position) {
                    0 -> {
                        binding.subtitleText.setText(R.string.no_posts)
                    }
                    1 -> {
                        binding.subtitleText.setText(R.string.no_announcements)
                    }
                    2 -> {
                        binding.subtitleText.setText(R.string.no_assignments)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        }
        // Registers the tab listener only once
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // Each emission, including the current value delivered on observe if one is set,
        // invalidates the paging source so the list reloads.
        viewModel.classesLive.observe(viewLifecycleOwner, {
            viewModel.invalidateSource()
        })

        // Applies pending binding changes now instead of waiting for the next frame.
        binding.executePendingBindings()
    }


    // Supplies the view model store of the owner returned by the given provider
    class ViewModelStoreProvider(private val provider: () -> Any?) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Fails with ClassCastException when the provider returns a non-ViewModelStoreOwner;
            // FragmentProvider returns the fragment, which is one.
            val storeOwner = provider() as ViewModelStoreOwner
            return storeOwner.viewModelStore
        }
    }

    class FragmentProvider(private val fragment: Fragment) : () -> Any? {
        override fun invoke(): Any? = fragment
    }


}
