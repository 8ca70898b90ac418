package app.calendar.ui

/**
 * Two empty days compare equal, including their empty identity key.
 */
data class CalendarDay(
    val yearMonthDay: String = "",
    val text: String = ""
)
