/*
 * Shows paged athletics score and schedule items in a RecyclerView and binds each row to its item
 * and to the shared view model. DiffUtil treats rows with the same id as the same item and rebinds
 * them only when the items are no longer equal. Each bind attaches a click listener that expands
 * or collapses the row with a transition on the adapter's recyclerView. After each new paged list
 * is committed, the view model's networkState is notified.
 */
package app.calendar.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.athletics.ui.AthleticsScoreScheduleUI
import app.calendar.databinding.AthleticsListItemBinding

class AthleticsAdapter(
    private val viewModel: AthleticsViewModel,
    val recyclerView: RecyclerView
) : PagedListAdapter<AthleticsScoreScheduleUI, AthleticsAdapter.AthleticsViewHolder>(diffCallback) {

        override fun onBindViewHolder(holder: AthleticsViewHolder, position: Int) {
            // getItem is nullable in the paging API, and a null item leaves the holder unchanged.
            getItem(position)?.apply {
                holder.binding.setAthleticScore(this)
                // The listener is replaced on every bind, so a recycled holder never toggles the
                // item it showed before. The expanded flag lives on the item, not on the view.
                holder.itemView.setOnClickListener(ExpandToggleListener(this, this@AthleticsAdapter, holder))
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AthleticsViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: AthleticsListItemBinding =
            AthleticsListItemBinding.inflate(layoutInflater, parent, false)
        // Every row binding gets the same view model instance.
        binding.viewModel = viewModel
        return AthleticsViewHolder(binding)
    }

    override fun onCurrentListChanged(
        previousList: PagedList<AthleticsScoreScheduleUI>?,
        currentList: PagedList<AthleticsScoreScheduleUI>?
    ) {
        // This runs after every commit, including the first one, whether or not the list changed.
        viewModel.networkState.onListCommitted()
    }

    class AthleticsViewHolder(val binding: AthleticsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AthleticsDiffCallback : DiffUtil.ItemCallback<AthleticsScoreScheduleUI>() {
        override fun areItemsTheSame(
            oldItem: AthleticsScoreScheduleUI,
            newItem: AthleticsScoreScheduleUI
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AthleticsScoreScheduleUI,
            newItem: AthleticsScoreScheduleUI
        ): Boolean {
            // Relies on the equality of AthleticsScoreScheduleUI to detect changed content.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * The callback is kept in the companion because the superclass constructor needs it before
         * any instance exists. All adapters share this one instance.
         */
        private val diffCallback = AthleticsDiffCallback()
    }
}
