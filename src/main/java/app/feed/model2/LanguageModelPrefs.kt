/*
 * Immutable id, name and code triple; the defaults are id -1 and empty strings.
 */
package app.feed.model2

data class LanguageModelPrefs(
    val id: Long = -1,
    val name: String = "",
    val code: String = ""
)
