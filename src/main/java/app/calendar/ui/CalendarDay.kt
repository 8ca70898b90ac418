/*
 * Immutable day cell keyed by its yearMonthDay string, with display text.
 */
package app.calendar.ui

data class CalendarDay(
    @JvmField
    val yearMonthDay: String = "",
    @JvmField
    val text: String = ""
)
