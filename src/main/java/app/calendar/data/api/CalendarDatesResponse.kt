/*
 * Gson model of the calendar response, read from its calendars field.
 */
package app.calendar.data.api

import com.google.gson.annotations.SerializedName

data class CalendarDatesResponse(
    @SerializedName("calendars") val datesMap: CalendarDatesMap? = null
)
