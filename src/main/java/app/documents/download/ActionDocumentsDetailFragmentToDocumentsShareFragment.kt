/*
 * Describes the single navigation move from the document detail screen to the share screen,
 * carrying one file. The navigation controller reads actionId to choose the destination and reads
 * arguments to get a fresh Bundle holding the file under the key "file". Equality and hashing rest
 * on that file alone.
 */
package app.documents.download

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.app.documents.provider.domain.models.DocumentsFile
import com.branelor.granbyma.R
import java.io.Serializable

class ActionDocumentsDetailFragmentToDocumentsShareFragment(
  val file: DocumentsFile,
) : NavDirections {
  override val actionId: Int = R.id.action_documentsDetailFragment_to_documentsShareFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as
      // Parcelable. If it implements neither, reading arguments throws instead of returning a
      // bundle.
      if (Parcelable::class.java.isAssignableFrom(DocumentsFile::class.java)) {
        result.putParcelable("file", this.file as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DocumentsFile::class.java)) {
        result.putSerializable("file", this.file as Serializable)
      } else {
        throw UnsupportedOperationException(DocumentsFile::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionDocumentsDetailFragmentToDocumentsShareFragment) return false
    if (file != other.file) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    // Starting from 0, this gives exactly file.hashCode(), which keeps it consistent with equals.
    __result = 31 * __result + file.hashCode()
    return __result
  }

  override fun toString(): String = "ActionDocumentsDetailFragmentToDocumentsShareFragment(" +
      "file=" +
      file +
      ")"
}
