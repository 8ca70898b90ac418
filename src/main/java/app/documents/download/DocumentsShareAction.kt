/*
 * Navigation directions that carry one DocumentsFile from the documents list to its share screen.
 * The navigation component reads actionId to choose the route and arguments to build the
 * destination's Bundle, so the file must fit in a Bundle.
 */
package app.documents.download

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.app.documents.provider.domain.models.DocumentsFile
import com.branelor.granbyma.R
import java.io.Serializable

data class DocumentsShareAction constructor(val file: DocumentsFile) : NavDirections {

    override val actionId: Int get() = R.id.action_documentsFragment_to_documentsShareFragment

    /**
     * The Bundle is built anew on each read, under the key "file". Parcelable is tried first, then
     * Serializable. If DocumentsFile is neither, reading arguments throws instead of navigating.
     */
    override val arguments: Bundle get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DocumentsFile::class.java)) {
                    result.putParcelable("file", this.file as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(DocumentsFile::class.java)) {
                        throw UnsupportedOperationException(DocumentsFile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("file", this.file as Serializable)
                }

                return result
            }

    override fun toString(): String {
        return "ActionDocumentsFragmentToDocumentsShareFragment(file=" + this.file + ")"
    }
}
