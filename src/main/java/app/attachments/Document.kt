package app.attachments

import android.net.Uri

/**
 * A trivial class for a URI that stores a file name.
 */
data class Document(
    val fileName: String = "",
    val uri: Uri? = null
)
