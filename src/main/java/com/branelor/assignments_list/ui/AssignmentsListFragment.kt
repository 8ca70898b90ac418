/*
 * Shows a paged list of assignments, with tabs that choose which data source feeds it. The view
 * model comes from viewModelFactory and is bound to the layout. setupViews builds the adapter
 * around that same view model and passes each tab selection to swapDataSource. It also pushes
 * every new PagedList from assignments into the adapter.
 */
package com.branelor.assignments_list.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.assignments.list.AssignmentsListAdapter
import app.assignments.list.AssignmentsListViewModel
import app.submissions.bindings.AssignmentsBinding
import app.onboarding.BaseFragment2
import assignment.ui.AssignmentUI
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import com.google.android.material.tabs.TabLayout

class AssignmentsListFragment : BaseFragment2<AssignmentsBinding>() {

    private val viewModel : AssignmentsListViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: AssignmentsListAdapter
    /**
     * Alias for viewModel, so every use in this class refers to the one instance created by
     * viewModels.
     */
    private val assignmentsViewModel : AssignmentsListViewModel
        get() = viewModel

    override fun bindViewModel() {
        binding.viewModel =  assignmentsViewModel
    }

    override fun setupViews() {
        adapter = AssignmentsListAdapter(assignmentsViewModel)
        binding.run {
            recyclerView.adapter = adapter
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The tab's label text is the key handed to the view model. A null tab or
                    // label becomes the string "null".
                    assignmentsViewModel.swapDataSource(tab?.text.toString())
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    //do nothing
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    //do nothing
                }
            })
        }

        // Observed with viewLifecycleOwner, so list updates stop once the fragment's view is
        // destroyed.
        assignmentsViewModel.assignments.observe(viewLifecycleOwner, object : Observer<PagedList<AssignmentUI>?> {
            override fun onChanged(pagedList: PagedList<AssignmentUI>?) {
                adapter.submitList(pagedList)
            }
        })
    }

    /**
     * Gives the base class the same view model instance that the layout is bound to.
     */
    override fun getViewModel(): BaseViewModel2 {
        return assignmentsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.assignments_list_fragment
    }
}
