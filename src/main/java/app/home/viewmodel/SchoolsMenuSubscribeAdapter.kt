/*
 * Lists SchoolsModel rows for the subscribe dialog with a plain ListAdapter. onCreateViewHolder
 * inflates schools_menu_subscribe_item and hands the shared SchoolsMenuViewModel to the binding,
 * and onBindViewHolder sets the row's school for each position. submitList calls from outside are
 * compared through DIFF_CALLBACK.
 */
package app.home.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.granbyma.R
import app.databinding.SchoolBaseBinding as SchoolsMenuSubscribeItemBinding
import app.organization.model.SchoolsModel

class SchoolsMenuSubscribeAdapter(
    private val viewModel: SchoolsMenuViewModel
) : ListAdapter<SchoolsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds only while onCreateViewHolder is the sole source of holders; any other holder type
        // throws ClassCastException.
        holder as SchoolsMenuSubscribeViewHolder
        val school = getItem(position)
        holder.binding.school = school
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate<SchoolsMenuSubscribeItemBinding>(
            layoutInflater, R.layout.schools_menu_subscribe_item, parent, false
        )
            .run {
                // The label is needed because inside run the bare name resolves to the binding's
                // own viewModel, which would assign the binding's property to itself and leave the
                // row without the adapter's view model.
                viewModel = this@SchoolsMenuSubscribeAdapter.viewModel
                SchoolsMenuSubscribeViewHolder(this)
            }
    }

    companion object {
        /**
         * A single callback instance is shared by every adapter instance.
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
