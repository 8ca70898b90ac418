package app.athletics.ui

/**
 * UI copy of AthleticsScoreLine. Each field is carried over unchanged by toItems.
 */
data class AthleticsScoreLineUI(
    val id: String,
    val isPrimary: Boolean,
    val text: String,
)
