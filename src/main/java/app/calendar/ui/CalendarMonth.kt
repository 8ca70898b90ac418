package app.calendar.ui

/**
 * The yearMonth value is the identity key for diffing.
 */
data class CalendarMonth(
    val yearMonth: String,
    val title: String,
    val days: List<CalendarDay>
)
