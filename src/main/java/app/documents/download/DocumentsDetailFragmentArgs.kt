/*
 * Turns the Bundle handed to the document detail fragment back into its one required argument, a
 * DocumentsFile. The key "file" must be present and non-null. Either failure throws
 * IllegalArgumentException, and a file type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. Two instances are equal exactly when their files are equal.
 */
package app.documents.download

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.app.documents.provider.domain.models.DocumentsFile
import java.io.Serializable

class DocumentsDetailFragmentArgs(
  val file: DocumentsFile,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentsDetailFragmentArgs {
      // This is set before get so that the bundle can unmarshal the file with a loader that knows
      // its class.
      bundle.setClassLoader(DocumentsDetailFragmentArgs::class.java.getClassLoader())
      val __family: DocumentsFile?
      if (bundle.containsKey("file")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentsFile::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentsFile::class.java)) {
          // A null stored under the key survives this nullable cast, which is why the null check
          // follows. A value of a wrong type throws ClassCastException here.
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
      return DocumentsDetailFragmentArgs(__family)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DocumentsDetailFragmentArgs) return false
    if (file != other.file) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    // 31 * 0 + file.hashCode() is just the file's hash.
    __result = 31 * __result + file.hashCode()
    return __result
  }

  override fun toString(): String = "DocumentsDetailFragmentArgs(" +
      "file=" +
      file +
      ")"
}
