/*
 * Domain list of the day strings the calendar marks, empty by default.
 */
package app.calendar.data.model

data class CalendarDates(
    val dates: List<String> = emptyList()
)
