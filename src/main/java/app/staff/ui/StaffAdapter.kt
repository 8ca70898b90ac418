/*
 * Shows pages of StaffMemberUI in a RecyclerView and binds each row's position, member and view
 * model through data binding. The member id identifies rows both for stable ids and for diffing.
 * Each committed list is reported to the view model's load state, so that state reacts only once
 * new data is actually in the adapter.
 */
package app.staff.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StaffMemberItemBinding as StaffListItemBinding
import com.branelor.granbyma.R
import com.branelor.media.staff.ui.model.StaffMemberUI

class StaffAdapter(
    private val viewModel: StaffViewModel
) : PagedListAdapter<StaffMemberUI, StaffAdapter.StaffViewHolder>(
    StaffDiffCallback
) {
    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids come from the member id, and -1 is returned when the position holds no loaded
     * item.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id ?: -1L
    }

    /**
     * A position with no loaded item is left unbound.
     */
    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        getItem(position)?.let {
            holder.binding.apply {
                setPosition(position)
                setStaffMember(it)
                setViewModel(this@StaffAdapter.viewModel)
                // Applies the bindings now, so a recycled row shows the new member before it is
                // drawn.
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return StaffViewHolder(
            DataBindingUtil.inflate(
                layoutInflater, R.layout.staff_list_item, null, false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id serves as the one view type.
        return R.layout.staff_list_item
    }

    override fun onCurrentListChanged(previousList: PagedList<StaffMemberUI>?, currentList: PagedList<StaffMemberUI>?) {
        // Runs after every new PagedList is committed, including the first one.
        viewModel.loadState.onListCommitted()
    }

    class StaffViewHolder(val binding: StaffListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    object StaffDiffCallback : DiffUtil.ItemCallback<StaffMemberUI>() {
        /**
         * Two rows are the same member when their ids match. areContentsTheSame then uses equals
         * to decide whether the row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: StaffMemberUI, newItem: StaffMemberUI): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: StaffMemberUI, newItem: StaffMemberUI): Boolean {
            return oldItem == newItem
        }
    }
}
