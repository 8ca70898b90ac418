/*
 * Shows submission attachments in a RecyclerView, binding each item to its row and wiring the
 * row's delete button. Each holder carries the screen's view model, so the delete listener reaches
 * it through the holder rather than through the adapter.
 */
package app.submit_assignment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.attachments.source.AttachmentUI
import app.submit_assignment.databinding.AttachmentItemBinding as AssignmentAttachmentListItemBinding

class AttachmentListAdapter(private val viewModel: SubmitAssignmentViewModel) :
    BaseListAdapter<AttachmentUI, BaseViewHolder>(AttachmentListAdapter.DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because createHolder only ever builds AttachmentViewHolder.
        val holder = holder as AttachmentViewHolder
        val attachment = getItem(position)
        holder.binding.attachment = attachment
        // A fresh listener on every bind replaces the old one, so a recycled row deletes the item
        // it now shows rather than the one it showed before.
        holder.binding.deleteButton.setOnClickListener(AttachmentDeleteListener(holder, attachment))
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself.
        val binding: AssignmentAttachmentListItemBinding =
            AssignmentAttachmentListItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return AttachmentViewHolder(binding, viewModel)
    }

    class AttachmentViewHolder(val binding: AssignmentAttachmentListItemBinding,val viewModel: SubmitAssignmentViewModel) : BaseViewHolder(binding)

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AttachmentUI> =
            object : DiffUtil.ItemCallback<AttachmentUI>() {
                override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) =
                    oldItem.id == newItem.id

            }
    }
}
