/*
 * One selectable language; the all-default instance is what InitMediaLatestFunction picks when
 * nothing matches.
 */
package app.organization.model

data class LanguageModel(
    val id: Long = -1,
    val name: String = "",
    val code: String = ""
)
