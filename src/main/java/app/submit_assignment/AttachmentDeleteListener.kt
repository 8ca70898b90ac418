/*
 * Asks for confirmation before deleting one attachment row, then has the row holder's view model
 * remove that attachment.
 */
package app.submit_assignment

import android.view.View
import app.attachments.source.AttachmentUI
import app.calendar.ui.openConfirmationDialog
import com.branelor.granbyma.R

class AttachmentDeleteListener(
    private val holder: AttachmentListAdapter.AttachmentViewHolder,
    val attachment: AttachmentUI
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = view?.context!!
        context.openConfirmationDialog(
            R.string.alert, R.string.confirm_delete_attachment, {
                // The attachment captured when the row was bound is the one removed.
                holder.viewModel.removeAttachment(attachment)
            }
        )
    }
}
