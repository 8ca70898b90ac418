/*
 * Stamps the requested folder id onto a loaded folder in place. For example, request 12 turns
 * loaded id 5 into 12, while id 0 stays 0.
 */
package app.documents.download

import androidx.arch.core.util.Function
import app.di.Resource
import app.documents.domain.DocumentsFolder

internal class FolderIdAssigner(private val folderId: Long) : Function<Resource<DocumentsFolder>, Resource<DocumentsFolder>> {
    override fun apply(input: Resource<DocumentsFolder>): Resource<DocumentsFolder> {
        if(input.data?.id != 0L) {
            input.data?.id = folderId
        }
        return input
    }
}
