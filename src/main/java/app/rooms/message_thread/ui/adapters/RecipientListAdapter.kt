/*
 * Lists recipients in rows that all use one layout. onCreateViewHolder gives each binding the
 * shared view model once, and onBindViewHolder hands the RecipientUi at the position to
 * setPresenter. ListAdapter diffs each submitted list with DIFF_CALLBACK, so only rows whose ids
 * or contents change are touched.
 */
package app.rooms.message_thread.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.messages.thread.MessageThreadViewModel
import app.rooms.messagethread.ui.model.RecipientUi
import app.rooms.ui.binding.RecipientListItemBinding

class RecipientListAdapter(val viewModel: MessageThreadViewModel) :
    ListAdapter<RecipientUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    class RecipientViewHolder(val binding: RecipientListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * areItemsTheSame matches rows by id and areContentsTheSame checks whole-item equality, so a recipient whose fields
         * change keeps its row and is only rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecipientUi>() {
            override fun areContentsTheSame(
                oldItem: RecipientUi,
                newItem: RecipientUi,
            ) =
                oldItem == newItem

            override fun areItemsTheSame(
                oldItem: RecipientUi,
                newItem: RecipientUi,
            ) = oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds RecipientViewHolder, whatever
        // the viewType.
        holder as RecipientViewHolder
        val recipient = getItem(position)
        holder.binding.setPresenter(recipient)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecipientViewHolder(
            RecipientListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        ).apply {
            // The view model is attached once when the holder is created, so rebinding a recycled
            // row only swaps the presenter.
            binding.viewModel = viewModel
        }
    }
}
