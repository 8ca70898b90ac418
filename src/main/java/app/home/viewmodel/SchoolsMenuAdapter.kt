/*
 * Shows a list of SchoolsModel rows through BaseListAdapter. createHolder inflates the
 * schools_menu_item layout, gives the row the shared SchoolsMenuViewModel as its option and wraps
 * it in a SchoolsMenuViewHolder. onBindViewHolder then sets each row's item to the school at that
 * position.
 */
package app.home.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.branelor.granbyma.R
import app.databinding.TitleBindingBase as SchoolsMenuItemBinding
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.organization.model.SchoolsModel

class SchoolsMenuAdapter(val viewModel: SchoolsMenuViewModel) :
    BaseListAdapter<SchoolsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from createHolder; a holder of any other type would
        // throw ClassCastException here.
        holder as SchoolsMenuViewHolder
        val school = getItem(position)
        holder.binding.item = school
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate<SchoolsMenuItemBinding>(
            layoutInflater,
            R.layout.schools_menu_item,
            parent,
            false
        )
            .run {
                // Set once per inflated row rather than per bind, because every row shares the
                // same view model while only item changes.
                option = viewModel
                SchoolsMenuViewHolder(this)
            }
    }

    companion object {
        /**
         * Kept in the companion so all adapter instances share one callback object.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SchoolsModel>() {
            override fun areItemsTheSame(
                oldItem: SchoolsModel,
                newItem: SchoolsModel
            ): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: SchoolsModel,
                newItem: SchoolsModel
            ): Boolean =
                oldItem.id == newItem.id
        }
    }
}
