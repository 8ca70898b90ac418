/*
 * Holds the data-binding object for one row of the sections menu, so the adapter can bind a
 * section to the row again when it is reused.
 */
package app.home.viewmodel.state

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionIconBinding as SectionsMenuItemBinding

class SectionViewHolder(
    val binding: SectionsMenuItemBinding
) : RecyclerView.ViewHolder(binding.root)
