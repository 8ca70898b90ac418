/*
 * Month page keyed by yearMonth, with a title and its day cells.
 */
package app.calendar.ui

data class CalendarMonth(
    @JvmField
    val yearMonth: String,
    @JvmField
    val title: String,
    @JvmField
    val days: List<CalendarDay>
)
