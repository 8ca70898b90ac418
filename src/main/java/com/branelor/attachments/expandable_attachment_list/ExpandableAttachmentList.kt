/*
 * Custom ConstraintLayout that inflates a RecyclerView of attachments. It switches between showing
 * only the first attachment with a count of the rest and showing them all. setAttachments replaces
 * the list and shows the folded form when there is more than one attachment, without changing
 * expanded. toggleExpanded switches forms only when there are multiple attachments.
 */
package com.branelor.attachments.expandable_attachment_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.constraintlayout.widget.ConstraintLayout
import app.attachments.source.AttachmentUI
import app.attachments.ui.AttachmentsAdapter
import app.documents.binding.RecyclerBinding
import com.branelor.granbyma.R

class ExpandableAttachmentList(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    val binding: RecyclerBinding

    val attachmentAdapter = AttachmentsAdapter()

    private var attachments: List<AttachmentUI> = emptyList()
    var expanded = true
    var hasMultiple = true

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expandable_attachment_list, this, true)
        binding.rvAttachments.adapter = attachmentAdapter
    }

    fun setAttachments(newAttachments: List<AttachmentUI>) {
        attachments = newAttachments
        hasMultiple = attachments.size > 1
        // The count covers the attachments after the first, so 4 attachments give 3. For a single
        // item it is 0 and hidden, and an empty list gives -1, which is also hidden.
        binding.tvAttachmentsCount.text = context.getString(R.string.attachments_count, attachments.size - 1)
        binding.tvAttachmentsCount.visibility = if (hasMultiple) View.VISIBLE else View.GONE
        attachmentAdapter.attachments = if (hasMultiple) attachments.subList(0,1) else attachments
        attachmentAdapter.notifyDataSetChanged()
    }

    /**
     * The default !expanded is evaluated at call time, so a call with no argument flips the state.
     * A null argument also flips it, and with fewer than two attachments nothing changes.
     */
    fun toggleExpanded(doExpand: Boolean? = !expanded) {
        if (hasMultiple) {
            expanded = doExpand ?: !expanded
            binding.tvAttachmentsCount.visibility = if (expanded) View.VISIBLE else View.GONE
            // Here expanded true folds the list to the first item with the count visible, while
            // false lists every attachment and hides the count.
            attachmentAdapter.attachments = if (expanded && hasMultiple) attachments.subList(0,1) else attachments
            attachmentAdapter.notifyDataSetChanged()
        }
    }

    /** Back to the folded list: only the first attachment, with the count of the others. */
    fun collapse() = toggleExpanded(true)
}
