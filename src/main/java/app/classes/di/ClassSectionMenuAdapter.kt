/*
 * Shows class-section menu rows in a RecyclerView. createHolder inflates each row through data
 * binding and hands it the shared view model once. onBindViewHolder then sets the row's item.
 * DIFF_CALLBACK decides which rows changed when a new list arrives.
 */
package app.classes.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.classes.databinding.ClassItemBindingBase
import app.classes.repository.ClassSectionMenuUI
import com.branelor.granbyma.R

class ClassSectionMenuAdapter(
    private val viewModel: ClassSectionMenuViewModel,
) : BaseListAdapter<ClassSectionMenuUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because createHolder only ever returns this holder type.
        val viewHolder = holder as ClassSectionMenuViewHolder

        // A null item leaves the row showing whatever it was last bound to.
        getItem(position)?.let { post ->
            viewHolder.binding.item = post
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ClassItemBindingBase>(
            layoutInflater,
            R.layout.class_section_menu_item,
            parent,
            false
        )

        // The view model is set once per inflated row, so recycled rows keep it and only the item
        // changes on bind.
        binding.viewModel = viewModel

        return ClassSectionMenuViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClassSectionMenuUI>() {

            override fun areItemsTheSame(oldItem: ClassSectionMenuUI, newItem: ClassSectionMenuUI): Boolean {
                // Rows are matched by section type alone, so two entries with the same type count
                // as the same item.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: ClassSectionMenuUI, newItem: ClassSectionMenuUI): Boolean {
                // Data class equality compares name, icon and type, so a changed label or icon for
                // the same type triggers a rebind.
                return oldItem == newItem
            }

        }
    }
}
