/*
 * Shows the list of forms with a toolbar search box and reports successful submissions. initView
 * connects the toolbar's search item to the activity's searchable configuration and a query
 * listener, builds the adapter on the view model, and pushes every forms update into it.
 * bindViewModel hands the same view model to the layout binding. The lateinit fields can be used
 * only after initView has run.
 */
package com.branelor.media.forms_v2.ui

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import app.calendar.ui.hideKeyboard
import app.calendar.ui.showNotification
import app.forms.list.FormsListAdapter
import app.forms.list.FormsListViewModel
import app.forms.list.FormsSearchQueryListener
import app.client.feature.forms.list.databinding.FormsV2ListFragmentBinding
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.app.onboarding.observeNavigationResult
import com.branelor.granbyma.R
import kotlinx.coroutines.Job

class FormsV2ListFragment : BaseFragment2<FormsV2ListFragmentBinding>() {

    val viewModel: FormsListViewModel by viewModels { viewModelFactory }

    lateinit var adapter: FormsListAdapter
    lateinit var searchView: SearchView
    lateinit var searchMenuItem: MenuItem
    var textChangeCountDownJob: Job? = null

    override fun getLayoutId(): Int = R.layout.forms_v2_list_fragment

    override fun getBaseViewModel(): BaseViewModel2 = viewModel

    override fun initView() {
        searchMenuItem = binding.formsToolbar.menu.findItem(R.id.menu_search)
        // Throws ClassCastException if the menu item's action view is not a SearchView.
        searchView = searchMenuItem.actionView as SearchView

        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

        searchView.setOnQueryTextListener(FormsSearchQueryListener(this))

        adapter = FormsListAdapter(viewModel)
        binding.rvFormsList.adapter = adapter

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, not when
        // the fragment is.
        viewModel.forms.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
        }
        observeNavigationResult<String>("formResult") {
            // The result string posted under "formResult" fills the notification's format
            // placeholder.
            val message = String.format(getString(R.string.successfully_sent_notification), it)
            binding.root.showNotification(message)
            binding.root.hideKeyboard()
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
