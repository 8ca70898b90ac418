/*
 * Holds the calendar API so the use cases can call it.
 */
package app.calendar.data

import app.calendar.data.api.CalendarApi

class CalendarRepository(
    val calendarAPI: CalendarApi
)
