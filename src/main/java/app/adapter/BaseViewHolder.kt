package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for the list adapters in this package: built on a binding's root or on a plain view.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    constructor(binding: ViewDataBinding) : this(binding.root)
}
