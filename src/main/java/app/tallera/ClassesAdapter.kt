/*
 * Shows class menu entries in a RecyclerView list and diffs each submitted list by class id and by
 * full equality. Every row binding created here gets the shared view model, and binding a row sets
 * only its item.
 */
package app.tallera

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.binding.ItemBinding as ClassesMenuItemBinding
import app.di.provider2.ClassMenuUI as ClassMenuItem
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder

class ClassesAdapter(private val viewModel: ClassesMenuViewModel) :
    BaseListAdapter<ClassMenuItem, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClassViewHolder).binding.item = currentList[position] ?: return
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ClassesMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // Every row shares the one view model passed to the adapter.
        binding.viewModel = viewModel
        return ClassViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ClassMenuItem> =
            object : DiffUtil.ItemCallback<ClassMenuItem>() {
                override fun areItemsTheSame(
                    oldItem: ClassMenuItem,
                    newItem: ClassMenuItem
                ): Boolean {
                    // Entries with the same classId count as one item, so an edited entry is
                    // redrawn in place rather than removed and reinserted.
                    return oldItem.classId == newItem.classId
                }

                override fun areContentsTheSame(
                    oldItem: ClassMenuItem,
                    newItem: ClassMenuItem
                ): Boolean {
                    // Relies on the UI item's equals to decide whether a matching row must be
                    // rebound.
                    return oldItem == newItem
                }
            }
    }
}
