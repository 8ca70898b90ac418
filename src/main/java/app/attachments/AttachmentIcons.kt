/*
 * Holds video and audio extension lists and a function that shows an attachment's icon in an
 * ImageView according to its file type.
 */
@file:JvmName("AttachmentIcons")

package app.attachments

import android.widget.ImageView
import app.attachments.source.AttachmentUI
import app.attachments.source.FileType
import app.calendar.ui.dpToPx
import com.branelor.granbyma.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

val videoExtensions = listOf(
    "mp4", "m4p", "m4v", "m4a", "m4b",  // MPEG-4
    "mov",  // QuickTime
    "f4v",  // F4V
    "3gp", // 3GPP
    "ogg",  // Ogg Theora
    "wmv",  // Windows Media Video
    "webm",  // WebM
    "flv",  // Flash Video
    "avi",  // AVI
    "mkv",  // Matroska
    "yuv",  // YUV
    "amv",  // AMV
    "mpg", "mpeg", "m4v", "svi", "3g2", "mxf", "roq", "nsv"
)

val audioExtensions = listOf(
    "aa", "aac", "aax", "aiff", "alac", "au", "ape", "awb", "dvf", "flac", "mmf", "mp3", "mpc",
    "nsf", "raw", "sln", "tta", "voc", "vox", "wav", "wma", "wv", "8svx"
)

fun bindIcon(view: ImageView, attachment: AttachmentUI?) {
    // nothing is bound, not even padding, when there is no attachment or its type is unknown
    val fileType = attachment?.fileType ?: return
    when (fileType) {
        FileType.UNDEFINED -> view.setImageResource(R.drawable.ic_generic_file)
        FileType.PDF -> view.setImageResource(R.drawable.ic_pdf)
        FileType.DOC -> view.setImageResource(R.drawable.ic_doc)
        FileType.EXCEL -> view.setImageResource(R.drawable.ic_xls)
        // Images are fetched from their URL, center-cropped and given 4dp rounded corners. If
        // loading fails, the generic file icon is shown.
        FileType.IMAGE -> Glide.with(view.context)
            .load(attachment.url)
            .transform(CenterCrop(), RoundedCorners(4.dpToPx()))
            .error(R.drawable.ic_generic_file)
            .into(view)
        FileType.LINK -> view.setImageResource(R.drawable.ic_link_attachments)
        else -> {
        }
    }
    // Images get no padding so the cropped picture fills the view. Every other known type is inset
    // by 8dp on all sides.
    val padding = when (fileType) {
        FileType.IMAGE -> 0
        else -> 8.dpToPx()
    }
    view.setPadding(padding, padding, padding, padding)
}
