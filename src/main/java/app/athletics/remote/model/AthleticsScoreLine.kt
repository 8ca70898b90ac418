/*
 * Holds one line of score text and its primary flag.
 */
package app.athletics.remote.model

data class AthleticsScoreLine(
    val id: String,
    val isPrimary: Boolean,
    val text: String,
)
