/*
 * Shows the chat list: it obtains a MessagesListViewModel scoped to this fragment, binds it to the
 * layout, and feeds the view model's paged list into a MessagesListAdapter on a RecyclerView with
 * a custom divider. A button opens the message thread navigation graph. The nested
 * ViewModelStoreProvider and FragmentProvider pair hands the fragment's own ViewModelStore to
 * createViewModelLazy.
 */
package com.branelor.rooms.messages.list.ui

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.databinding.FragmentChatsBindingBase
import app.chat.presenter.MessagesListAdapter
import app.chat.presenter.MessagesListViewModel
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MessagesListFragment : BaseFragment2<FragmentChatsBindingBase>() {

    /**
     * Created on first access in this fragment's store, using the factory from
     * getViewModelFactory().
     */
    private val viewModel: MessagesListViewModel by createViewModelLazy(
        MessagesListViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this))) { getViewModelFactory() }
    private lateinit var adapter: MessagesListAdapter


    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun getBaseViewModel(): BaseViewModel2 = viewModel

    override fun getLayoutId(): Int = R.layout.messages_list_fragment

    override fun setUpViews() {
        adapter = MessagesListAdapter(viewModel)

        val dividerItemDecoration =
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL)

        // requireContext throws if the fragment is not attached; a missing drawable leaves the
        // default divider in place.
        val interiorDivider: Drawable? = ContextCompat.getDrawable(this.requireContext(), R.drawable.divider)

        interiorDivider?.let {
            dividerItemDecoration.setDrawable(it)
        }

        binding.rvMessages.addItemDecoration(dividerItemDecoration)

        binding.rvMessages.setAdapter(adapter)
        binding.createChatButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.messages_thread_nav_graph, null, null, null)
        }
        // Bound to the view lifecycle so the observer is removed when the view is destroyed; each
        // new list replaces the adapter's contents.
        viewModel.pagedList.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })
    }

    // Supplies the view model store of the owner returned by the given provider
    class ViewModelStoreProvider(private val provider: () -> Any?) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // The cast throws ClassCastException if the provider returns something that is not a
            // ViewModelStoreOwner.
            val storeOwner = provider() as ViewModelStoreOwner
            return storeOwner.viewModelStore
        }
    }

    class FragmentProvider(private val fragment: Fragment) : () -> Any? {
        override fun invoke(): Any? = fragment
    }


}
