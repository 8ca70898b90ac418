/*
 * Shows Teacher items in a RecyclerView through a BaseListAdapter. The DiffUtil callback matches
 * items by id and compares contents by equality. createHolder inflates each row binding and gives
 * it the shared ClassInfoViewModel, and onBindViewHolder then sets the row's item.
 */
package app.classinfo.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.classinfo.ui.ClassItemBinding as TeacherListItemBinding
import app.teachers.model.Teacher

class TeacherListAdapter(private val viewModel: ClassInfoViewModel) :
    BaseListAdapter<Teacher, RecyclerView.ViewHolder>(
        diffCallback
    ) {

    companion object {
        /**
         * A Teacher with the same id but different fields counts as one item with changed
         * contents, so its row is rebound rather than replaced.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Teacher>() {
            override fun areContentsTheSame(oldItem: Teacher, newItem: Teacher): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: Teacher, newItem: Teacher): Boolean =
                oldItem.id == newItem.id
        }
    }

    class TeacherViewHolder(val binding: TeacherListItemBinding) : BaseViewHolder(binding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast expects the holder that createHolder builds, a TeacherViewHolder.
         */
        val viewHolder = (holder as TeacherViewHolder)
        val teacher = getItem(position)
        /**
         * A null item leaves the row's previous item in place.
         */
        teacher?.let {
            viewHolder.binding.item = teacher
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = TeacherListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.setViewModel(viewModel)
        return TeacherViewHolder(binding)
    }
}
