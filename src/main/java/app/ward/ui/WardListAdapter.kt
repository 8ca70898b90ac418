/*
 * Shows wards in a RecyclerView list, checks the row whose userId equals selectedUserId, and
 * reports taps through onWardSelected. DIFF_CALLBACK lets each submitted list update only the rows
 * that changed. Each bind installs a new WardClickListener for that row's ward.
 */
package app.ward.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.di.provider2.WardUI
import app.menu.binding.RadioButtonBinding as WardListItemBinding
import com.branelor.granbyma.R

class WardListAdapter(
    val selectedUserId: String,
    val onWardSelected: (ward: WardUI) -> Unit
) : ListAdapter<WardUI, WardViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<WardUI> = object : DiffUtil.ItemCallback<WardUI>() {

            // Rows match by userId. Contents compare every WardUI field through data class
            // equality, so a renamed ward rebinds the same row.
            override fun areItemsTheSame(oldItem: WardUI, newItem: WardUI): Boolean =
                oldItem.userId == newItem.userId

            override fun areContentsTheSame(oldItem: WardUI, newItem: WardUI): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ward_list_item,
            parent,
            false
        ) as WardListItemBinding
        return WardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WardViewHolder, position: Int) {
        val item = getItem(position)
        // selectedUserId is fixed for this adapter, so the checked row does not move after a tap.
        val isSelected = item.userId == selectedUserId
        holder.binding.setItem(item)
        holder.binding.setChecked(isSelected)
        // The listener is replaced on every bind, so a recycled row reports the ward it currently
        // shows.
        holder.itemView.setOnClickListener(WardClickListener(this, item))
    }

}
