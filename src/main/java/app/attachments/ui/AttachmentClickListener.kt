/*
 * Navigates to the attachment graph when a row is clicked. It passes the whole attachment list and
 * the clicked index as bundle arguments.
 */
package app.attachments.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.attachments.source.AttachmentUI
import com.branelor.granbyma.R

class AttachmentClickListener(
    private val holder: AttachmentViewHolder,
    private val attachments: List<AttachmentUI>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val navController = Navigation.findNavController(holder.binding.root)
        val bundle = Bundle()
        // putParcelableArray needs an array of Parcelable values, so AttachmentUI must implement
        // Parcelable.
        bundle.putParcelableArray("attachments", attachments.toTypedArray())
        bundle.putInt("position", position)
        navController.navigate(
            R.id.attachment_graph,
            bundle,
            null,
            null
        )
    }
}
