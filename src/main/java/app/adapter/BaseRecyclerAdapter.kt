package app.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * A PagedListAdapter of BaseViewHolder rows; getItem is null for a placeholder. Subclasses create
 * their holders in createHolder.
 */
abstract class BaseRecyclerAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, BaseViewHolder>(diffCallback) {

    /**
     * Must return a BaseViewHolder for viewType. Code that binds these rows has to allow getItem
     * to be null.
     */
    abstract fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    /**
     * Every view type is built through createHolder, so subclasses supply holders without
     * overriding onCreateViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createHolder(parent, viewType)
}
