/*
 * One app section with its filters, features, forms and type; scrollToId is its only mutable
 * field, so it can change after construction.
 */
package app.organization.model

data class SectionModel(
    val id: Long = 0,
    val name: String = "",
    val icon: String = "",
    val sectionFilters: List<FilterModel> = emptyList(),
    val features: List<String> = emptyList(),
    val forms: String = "",
    val type: SectionType = SectionType.SETTINGS,
    val position: Int = 0,
    var scrollToId: Long = 0,
)
