/*
 * Holds one display line of score text, exposed as Java fields.
 */
package app.athletics.ui

data class AthleticsScoreLineUI(
    @JvmField
    val id: String,
    @JvmField
    val isPrimary: Boolean,
    @JvmField
    val text: String,
)
