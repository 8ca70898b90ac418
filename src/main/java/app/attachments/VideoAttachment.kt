package app.attachments

import android.net.Uri

/**
 * A trivial class for a URI that stores a file name.
 * Duplicate of [Document].
 */
data class VideoAttachment(
    val fileName: String = "",
    val uri: Uri? = null
)
