package app.model

import com.branelor.core_ui.models.IdName

/**
 * A plain id and name pair for the selection and filter dialogs.
 */
data class NamedItem(
    override val id: Long,
    override val name: String
) : IdName
