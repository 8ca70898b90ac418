/*
 * One school with its token, alias, feature flags and sections; combinedFeedSection is held apart
 * from the sections list, and every field has a default.
 */
package app.organization.model

data class SchoolsModel(
    val id: Long = 0,
    val name: String = "",
    val token: String = "",
    val organizationAlias: String = "",
    val isHomeScreenEnabled: Boolean = false,
    val isCombinedFeedEnabled: Boolean = false,
    val combinedFeedSection: SectionModel = SectionModel(),
    val sections: List<SectionModel> = emptyList(),
    val isChecked: Boolean = false,
    val isFormsEnabled: Boolean = false
)
