package app.classes.repository

import app.classes.model.data.SectionType

/**
 * Name and icon are resource ids; 0 means none was set.
 */
data class ClassSectionMenuUI(
    val name: Int = 0,
    val icon: Int = 0,
    @JvmField val type: SectionType = SectionType.STREAMS
) {
    /** The label and icon as the item binding reads them. */
    @JvmField val nameId: Int = name
    @JvmField val iConId: Int = icon
}
