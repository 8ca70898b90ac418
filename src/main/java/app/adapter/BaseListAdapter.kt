/*
 * Sends RecyclerView's holder creation to the subclass's createHolder, while ListAdapter diffs
 * each submitted list with the given callback.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose subclasses create their holders in createHolder.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    /**
     * Called for each new holder RecyclerView needs; viewType is what getItemViewType returns, 0
     * unless a subclass overrides it.
     */
    abstract fun createHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createHolder(parent, viewType)
}
