/*
 * Shows attachments as inflated data-bound rows. Binding a row sets its item and attaches a click
 * listener. The listener navigates with the full list and that row's position.
 */
package app.attachments.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments.databinding.ExpandableAttachmentListItemBinding
import app.attachments.databinding.inflateExpandableAttachmentListItem
import app.attachments.databinding.item
import app.attachments.source.AttachmentUI

/**
 * The [RecyclerView] adapter for expandable attachment items.
 */
class AttachmentsAdapter : RecyclerView.Adapter<AttachmentViewHolder>() {

    /**
     * Assigning a new list does not by itself notify the adapter of the change.
     */
    var attachments: List<AttachmentUI> = emptyList()

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        // Copies the current list reference into a local value. Each listener then keeps the list
        // its row was bound with, even if attachments is reassigned later.
        val attachments: List<AttachmentUI> = this.attachments
        holder.binding.item = attachments[position]
        holder.binding.root.setOnClickListener(
            AttachmentClickListener(
                holder = holder,
                attachments = attachments,
                position = position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflateExpandableAttachmentListItem(
            inflater,
            parent,
            false
        )
        return AttachmentViewHolder(binding)
    }
}
