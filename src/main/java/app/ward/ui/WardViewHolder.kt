/*
 * Holds a ward row's binding so the adapter can set its item and checked state.
 */
package app.ward.ui

import androidx.recyclerview.widget.RecyclerView
import app.menu.binding.RadioButtonBinding as WardListItemBinding

class WardViewHolder(
    val binding: WardListItemBinding
) : RecyclerView.ViewHolder(binding.root)
