package com.branelor.attachments.expandable_attachment_list

import app.documents.binding.RecyclerBinding

// expandable_attachment_list binds through the documents RecyclerBindingImpl: its list and its
// text are the attachments list and the count of the hidden ones.
val RecyclerBinding.rvAttachments get() = recyclerView
/**
 * Extension properties hold no state; each read goes to the binding's own view.
 */
val RecyclerBinding.tvAttachmentsCount get() = emptyText
