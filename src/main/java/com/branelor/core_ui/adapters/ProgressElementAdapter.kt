/*
 * Placeholder adapter: the item count is fixed at elementCount, all rows share one view type and
 * layout, and binding does nothing, so rows show the layout as inflated.
 */
package com.branelor.core_ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows elementCount placeholder rows, each inflated from layout, while a list loads.
 */
class ProgressElementAdapter(
    @LayoutRes private val layout: Int,
    private val elementCount: Int
) : RecyclerView.Adapter<ProgressElementAdapter.ElementViewHolder>() {

    /**
     * Inflated detached so RecyclerView adds the view itself, while the parent still supplies
     * layout params.
     */
    class ElementViewHolder(parent: ViewGroup, @LayoutRes layout: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ElementViewHolder(parent, layout)

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
    }

    /**
     * A count of zero shows no rows.
     */
    override fun getItemCount() = elementCount
}
