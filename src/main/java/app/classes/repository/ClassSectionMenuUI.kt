package app.classes.repository

import app.classes.model.data.SectionType

/**
 * Name and icon are resource ids; 0 means none was set.
 */
data class ClassSectionMenuUI(
    val name: Int = 0,
    val icon: Int = 0,
    val type: SectionType = SectionType.STREAMS
)
