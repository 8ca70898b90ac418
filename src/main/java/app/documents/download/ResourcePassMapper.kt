/*
 * Returns each folder resource unchanged. SearchQueryListener passes it to map for search results.
 */
package app.documents.download

import androidx.arch.core.util.Function
import app.di.Resource
import app.documents.domain.DocumentsFolder

internal object ResourcePassMapper : Function<Resource<DocumentsFolder>, Resource<DocumentsFolder>> {
    override fun apply(input: Resource<DocumentsFolder>): Resource<DocumentsFolder> {
        return input
    }
}
