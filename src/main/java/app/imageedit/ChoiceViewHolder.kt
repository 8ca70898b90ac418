/*
 * RecyclerView holder keeping an inflated ImageItemBinding for the adapter to fill.
 */
package app.imageedit

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ImageItemBinding

class ChoiceViewHolder(
    val binding : ImageItemBinding
) : RecyclerView.ViewHolder(binding.root)
