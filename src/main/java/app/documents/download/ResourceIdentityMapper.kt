/*
 * Returns each folder resource as given, the same instance, for places that require a mapping
 * function.
 */
package app.documents.download

import androidx.arch.core.util.Function
import app.di.Resource
import app.documents.domain.DocumentsFolder

object ResourceIdentityMapper : Function<Resource<DocumentsFolder>, Resource<DocumentsFolder>> {
    override fun apply(
        input: Resource<DocumentsFolder>
    ): Resource<DocumentsFolder> {
        return input
    }
}
