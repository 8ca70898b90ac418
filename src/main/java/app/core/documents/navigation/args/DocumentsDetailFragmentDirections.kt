/*
 * Gives the documents detail screen one navigation action that wraps the chosen file in directions
 * for the share screen; the private constructor leaves only the companion's factory.
 */
package app.core.documents.navigation.args

import androidx.navigation.NavDirections
import app.documents.download.ActionDocumentsDetailFragmentToDocumentsShareFragment
import com.branelor.app.documents.provider.domain.models.DocumentsFile

/**
 * The documents detail screen's directions, as Safe Args writes them.
 */
class DocumentsDetailFragmentDirections private constructor() {
  companion object {
    fun actionDocumentsDetailFragmentToDocumentsShareFragment(file: DocumentsFile): NavDirections =
        ActionDocumentsDetailFragmentToDocumentsShareFragment(file)
  }
}
