/*
 * Feeds StreamUI items into a RecyclerView: createHolder inflates a row binding and hands it the
 * view model, onBindViewHolder sets the item and its attachments, and each holder wires taps to
 * one shared expand/collapse toggle. DIFF_CALLBACK lets the base adapter match rows by id and
 * rebind only the changed ones.
 */
package app.chat.di2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import app.chat.ui.binding.AttachmentItemBinding as StreamsListItemBinding
import app.streams.factory.StreamUI

class StreamsListAdapter(private val viewModel: StreamsViewModel)
    : BaseRecyclerAdapter<StreamUI>(DIFF_CALLBACK) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StreamsListItemBinding.inflate(inflater, parent, false)
        binding.apply {
            viewModel = this@StreamsListAdapter.viewModel
        }

        return StreamsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val streamHolder = holder as StreamsViewHolder
        // A null item returns early and leaves the row as last bound.
        val item = getItem(position) ?: return

        streamHolder.binding.apply {
            setItem(item)
            attachmentList.setAttachments(item.attachments)

        }
    }

    class StreamsViewHolder(val binding: StreamsListItemBinding) :
        BaseViewHolder(binding.root) {
        init {
            binding.bCollapse.setOnClickListener { toggle() }
            binding.descriptionText.setOnClickListener { toggle() }
            binding.attachmentList.setOnClickListener { toggle() }
        }

        /**
         * Flips the attachment list and the description together, then sets the button's
         * visibility from their new state.
         */
        private fun toggle() {
            binding.attachmentList.toggleExpanded()
            binding.descriptionText.toggleExpansion()
            // && binds before ||, so the button hides when the description is collapsed while the
            // list is expanded, or when neither can grow (text not truncated, hasMultiple false);
            // e.g. collapsed with expanded gives gone whatever the other flags are.
            binding.bCollapse.isGone =
                binding.descriptionText.isCollapsed
                        && binding.attachmentList.expanded || (!binding.descriptionText.isTruncated
                    && !binding.attachmentList.hasMultiple)
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<StreamUI> =
            object : DiffUtil.ItemCallback<StreamUI>() {
                // Rows match by id; equal ids with unequal items rebind that row in place.
                override fun areItemsTheSame(
                    oldItem: StreamUI,
                    newItem: StreamUI
                ) = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: StreamUI,
                    newItem: StreamUI
                ) = oldItem == newItem
            }
    }
}
