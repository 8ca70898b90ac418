/*
 * Lets list code use the document item binding under the expandable row's name, with a Kotlin item
 * property and an inflate helper for the row layout.
 */
package app.attachments.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.attachments.source.AttachmentUI
import app.documents.binding.ItemDocumentBinding
import com.branelor.granbyma.R

/** expandable_attachment_list_item binds through ItemDocumentBindingImpl (see com.branelor.attachments.DataBinderMapperImpl). */
typealias ExpandableAttachmentListItemBinding = ItemDocumentBinding

/**
 * Reads the binding's mItem field directly and writes through setItem.
 */
var ItemDocumentBinding.item: AttachmentUI?
    get() = mItem
    set(value) = setItem(value)

/**
 * With a RecyclerView as parent and attachToParent false, the row gets its layout params without
 * being added yet.
 */
fun inflateExpandableAttachmentListItem(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDocumentBinding =
    DataBindingUtil.inflate(inflater, R.layout.expandable_attachment_list_item, parent, attachToParent)
