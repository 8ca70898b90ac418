/*
 * Shows a paged list of notifications with pull-to-refresh, switching between the list and an
 * empty-results text. createAdapter must assign the lateinit adapter before setupViews reads it,
 * or setupViews throws. setupViews then wires three observers: paged lists go into the adapter, a
 * NOTIFICATIONS section state starts a refresh, and each settled network state picks which view is
 * visible.
 */
package com.branelor.media.notifications.ui

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel
import app.onboarding.BaseViewModel2
import app.feed.NotificationsAdapter
import app.feed.NotificationsViewModel
import app.feed.databinding.FeedBindingBase
import app.organization.model.SectionType
import app.di.Resource
import com.branelor.granbyma.R

class NotificationsFragment : BaseFragment2<FeedBindingBase>() {

    /**
     * Scoped to this fragment and built with viewModelFactory.
     */
    private val notificationsViewModel: NotificationsViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: NotificationsAdapter

    override fun setupViews() {

        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            notificationsViewModel.refresh()
        }

        // The commit callback runs once the diff is applied, so it sees the new currentList.
        notificationsViewModel.notificationsPagedList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it) {
                // The list can be in place only after the state that reported its load: show it then.
                if (!adapter.currentList.isNullOrEmpty()) {
                    binding.recyclerView.isVisible = true
                    binding.titleText.isVisible = false
                }
            }
        })

        notificationsViewModel.organizationState.observe(viewLifecycleOwner, Observer {
            // Any other section type is ignored.
            if (it.type == SectionType.NOTIFICATIONS) notificationsViewModel.refresh()
        })

        notificationsViewModel.networkState.observe(viewLifecycleOwner, Observer {
            // Loading states change nothing, so visibility stays as it was until the load succeeds
            // or fails.
            if (it is Resource.Loading)
                return@Observer
            // Show the list when it has items, otherwise the empty-results text
            binding.recyclerView.isVisible = !adapter.currentList.isNullOrEmpty()
            binding.titleText.isVisible = adapter.currentList.isNullOrEmpty()
        })
    }

    override fun bindViewModel() {

        binding.bindViewModel(notificationsViewModel)

    }

    override fun getBaseViewModel(): BaseViewModel2 = notificationsViewModel

    override fun getLayoutId(): Int = R.layout.notifications_fragment

    override fun createAdapter() {
        adapter = NotificationsAdapter()
    }

}
