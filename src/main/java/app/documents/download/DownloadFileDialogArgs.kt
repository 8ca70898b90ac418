/*
 * Rebuilds the dialog's two navigation arguments from a Bundle: a required DocumentsFile under
 * "file" and an optional flag under "share_file". fromBundle throws when the file is missing, null
 * or of a type a Bundle cannot carry, and otherwise returns both values as one immutable object.
 */
package app.documents.download

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.app.documents.provider.domain.models.DocumentsFile
import java.io.Serializable

data class DownloadFileDialogArgs(val file: DocumentsFile, val shareFile: Boolean) : NavArgs  {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadFileDialogArgs {
            // The class loader is set before any read so the bundle can unparcel the DocumentsFile
            // class.
            bundle.classLoader = DownloadFileDialogArgs::class.java.classLoader
            val __file : DocumentsFile?
            if (bundle.containsKey("file")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentsFile::class.java)
                    || Serializable::class.java.isAssignableFrom(DocumentsFile::class.java)) {
                    __file = bundle.get("file") as DocumentsFile?
                } else {
                    throw UnsupportedOperationException(DocumentsFile::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__file == null) {
                    throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
            }
            val __shareFile : Boolean
            if (bundle.containsKey("share_file")) {
                __shareFile = bundle.getBoolean("share_file")
            } else {
                // A missing flag means false, so callers may leave it out.
                __shareFile = false
            }
            return DownloadFileDialogArgs(__file, __shareFile)
        }
    }
}
