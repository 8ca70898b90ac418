package app.documents.download

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.branelor.granbyma.R
import java.util.Locale

object DocumentIcons {
    /**
     * A list of possible extensions for video files
     */
    private val VIDEO_EXTENSIONS = listOf(
        "mp4", "m4p", "m4v", "m4a", "m4b", "mov", "f4v", "3gp", "ogg",
        "wmv", "webm", "flv", "avi", "mkv", "yuv", "amv", "mpg", "mpeg", "m4v", "svi", "3g2", "mxf", "roq", "nsv",
    )

    /**
     * A list of possible extensions for audio files
     */
    private val AUDIO_EXTENSIONS = listOf(
        "aa", "aac", "aax", "aiff", "alac", "au", "ape", "awb", "dvf", "flac", "mmf", "mp3", "mpc", "nsf", "raw",
        "sln", "tta", "voc", "vox", "wav", "wma", "wv", "8svx"
    )

    /**
     * A list of possible extensions for document files
     */
    private val DOCUMENT_EXTENSIONS = listOf("doc", "docx")

    /**
     * A list of possible extensions for image files
     */
    private val IMAGE_EXTENSIONS = listOf("jpeg", "png", "jpg", "gif")

    /**
     * A list of possible extensions for spreadsheet files
     */
    private val SPREADSHEET_EXTENSIONS = listOf("xls", "xlsx")

    // The lists as the document detail binding reads them, to pick how a file is shown.
    @JvmField val videoExtensions = VIDEO_EXTENSIONS
    @JvmField val audioExtensions = AUDIO_EXTENSIONS
    @JvmField val documentExtensions = DOCUMENT_EXTENSIONS
    @JvmField val imageExtensions = IMAGE_EXTENSIONS

    /**
     * Spreadsheets and presentations, which the online document viewer shows as well.
     */
    @JvmField val otherDocumentExtensions = SPREADSHEET_EXTENSIONS + listOf("ppt", "pptx")

    /**
     * Sets the proper file icon based on the type of file this is.
     */
    @JvmStatic
    @BindingAdapter("app:fileIcon")
    fun setFileIcon(view: ImageView, extension: String?) {
        // Declared without a value and assigned once inside run, because a null extension sets no
        // icon at all.
        val icon: Int

        // With a null extension the view keeps whatever image it already had, which a recycled row
        // may carry over from a previous file.
        extension?.run {
            // Lowercasing lets "PDF" and "Pdf" match the lowercase lists below. The default locale
            // can change some letters in some languages.
            val extensionLowercase = extension.lowercase(Locale.getDefault())
            icon = when {
                extensionLowercase == "pdf" -> R.drawable.ic_pdf
                DOCUMENT_EXTENSIONS.contains(extensionLowercase) -> R.drawable.ic_doc
                SPREADSHEET_EXTENSIONS.contains(extensionLowercase) -> R.drawable.ic_xls
                IMAGE_EXTENSIONS.contains(extensionLowercase) -> R.drawable.ic_image
                // Audio extensions are not checked here, so audio files get the generic icon.
                // Video is tested last, and "m4a" appears in the video list.
                VIDEO_EXTENSIONS.contains(extensionLowercase) -> R.drawable.ic_media_file
                else -> R.drawable.ic_generic_file
            }

            view.setImageResource(icon)
        }
    }
}
