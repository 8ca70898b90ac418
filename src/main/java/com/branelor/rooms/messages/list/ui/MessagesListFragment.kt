package com.branelor.rooms.messages.list.ui

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.databinding.FragmentChatsBindingBase
import app.chat.presenter.MessagesListAdapter
import app.chat.presenter.MessagesListViewModel
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import p.p.p0
import p.p.q0

class MessagesListFragment : BaseFragment2<FragmentChatsBindingBase>() {

    private val viewModel: MessagesListViewModel by p.h.b.e.p(this,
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
            p.t.c.o(k(), LinearLayoutManager.VERTICAL)

        // The divider is optional; when the drawable can't be loaded the decoration keeps its
        // default look.
        val interiorDivider: Drawable? = p.h.c.a.c.b(this.n0(), R.drawable.divider)

        interiorDivider?.let {
            dividerItemDecoration.g(it)
        }

        binding.rvMessages.f(dividerItemDecoration)

        binding.rvMessages.setAdapter(adapter)
        binding.createChatButton.setOnClickListener {
            // Opens the thread creation graph with no arguments, options or extras.
            p.h.b.e.t(this).g(R.id.messages_thread_nav_graph, null, null, null)
        }
        // Each new page list from the view model replaces the adapter's content; observation
        // follows the fragment's lifecycle owner.
        viewModel.pagedList.f(A(), {
            adapter.k(it)
        })
    }

    // Supplies the view model store of the owner returned by the given provider
    class ViewModelStoreProvider(private val provider: () -> Any?) : () -> p0 {
        /**
         * Fails with a cast error if the provider returns anything that isn't a view model store
         * owner.
         */
        override fun invoke(): p0 {
            val storeOwner = provider() as q0
            return storeOwner.h()
        }
    }

    /**
     * Hands back the fragment itself, so view models are scoped to this fragment rather than its
     * activity.
     */
    class FragmentProvider(private val fragment: Fragment) : () -> Any? {
        override fun invoke(): Any? = fragment
    }


}
