/*
 * Keeps an attachment row's binding so the adapter can fill the row and make it clickable.
 */
package app.attachments.ui

import androidx.recyclerview.widget.RecyclerView
import app.attachments.databinding.ExpandableAttachmentListItemBinding

class AttachmentViewHolder(val binding: ExpandableAttachmentListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
