package app.model

import javax.inject.Inject

/**
 * Builds the NamedItem that the selection and filter dialogs show for a school, filter or team.
 */
class NamedItemFactory @Inject constructor() {
    /**
     * Copies the id and name as given, with no check on either.
     */
    fun map(id: Long, name: String) = NamedItem(id, name)

    /** The same item under the name the news screen calls. */
    fun toNamedItem(id: Long, name: String) = map(id, name)
}
