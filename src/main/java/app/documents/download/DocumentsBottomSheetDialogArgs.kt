/*
 * Rebuilds the argument of the document bottom sheet dialog from a Bundle. fromBundle first sets
 * the class loader, then requires the "file" key, casts its value to DocumentsFile and only then
 * builds the args. A missing key or a null value ends in IllegalArgumentException rather than an
 * object with no file.
 */
package app.documents.download

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.app.documents.provider.domain.models.DocumentsFile
import java.io.Serializable

class DocumentsBottomSheetDialogArgs(
  val file: DocumentsFile,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentsBottomSheetDialogArgs {
      // The bundle needs this class loader before any read, so that a stored Parcelable or
      // Serializable file can be rebuilt as its own class.
      bundle.setClassLoader(DocumentsBottomSheetDialogArgs::class.java.getClassLoader())
      val __family: DocumentsFile?
      if (bundle.containsKey("file")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentsFile::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentsFile::class.java)) {
          // A value of some other type under "file" fails this cast with ClassCastException. A
          // stored null passes the cast and is rejected just below.
          __family = bundle.get("file") as DocumentsFile?
        } else {
          throw UnsupportedOperationException(DocumentsFile::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__family == null) {
          throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
      }
      return DocumentsBottomSheetDialogArgs(__family)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DocumentsBottomSheetDialogArgs) return false
    if (file != other.file) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    // With the start value 0 the hash is just file.hashCode(), matching equals, which compares
    // only the file.
    __result = 31 * __result + file.hashCode()
    return __result
  }

  override fun toString(): String = "DocumentsBottomSheetDialogArgs(" +
      "file=" +
      file +
      ")"
}
