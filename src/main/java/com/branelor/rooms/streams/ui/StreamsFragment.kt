package com.branelor.rooms.streams.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.di2.StreamsListAdapter
import app.chat.di2.StreamsViewModel
import app.chat.ui.binding.ThreadListBinding
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import com.google.android.material.tabs.TabLayout
import p.p.p0
import p.p.q0

class StreamsFragment : BaseFragment2<ThreadListBinding>() {

    private val viewModel: StreamsViewModel by p.h.b.e.p(this,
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
        binding.rvStreamsList.setHasFixedSize(true)

        // Runs on every scroll event, including small ones, so the work here stays cheap.
        binding.rvStreamsList.g(object : RecyclerView.r_2() {
            override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reports the first fully visible position after every scroll, so the view model's
                // selected tab tracks the list.
                viewModel.selectedTab.l((binding.rvStreamsList.layoutManager as LinearLayoutManager)
                        .s1())
            }
        })

        viewModel.pagedList.f(A(), {
            adapter.k(it)
        })


        val tabSelectedListener = object : TabLayout.d_2 {
            override fun c(tab: TabLayout.g?) {
                // The filter receives the tab text as a string; a null tab yields the text "null".
                viewModel.updateFilter(tab?.b.toString())
                // Tab positions 0, 1 and 2 pick the empty-state subtitle; any other position
                // leaves the subtitle unchanged.
                when (tab?.d) {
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

            override fun a(tab: TabLayout.g?) {
            }

            override fun b(tab: TabLayout.g?) {
            }

        }
        // Registers the tab listener only once
        if (!binding.tabLayout.O.contains(tabSelectedListener)) {
            binding.tabLayout.O.add(tabSelectedListener)
        }

        viewModel.classesLive.f(A(), {
            // Any change in classes rebuilds the data source so the list reloads with the new
            // classes.
            viewModel.invalidateSource()
        })

        // Applies pending binding changes right away instead of waiting for the next frame.
        binding.h()
    }


    // Supplies the view model store of the owner returned by the given provider
    class ViewModelStoreProvider(private val provider: () -> Any?) : () -> p0 {
        override fun invoke(): p0 {
            val storeOwner = provider() as q0
            return storeOwner.h()
        }
    }

    class FragmentProvider(private val fragment: Fragment) : () -> Any? {
        override fun invoke(): Any? = fragment
    }


}
