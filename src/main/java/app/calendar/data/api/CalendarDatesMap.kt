/*
 * Gson model of the dates object: string keys mapped to integer values.
 */
package app.calendar.data.api

import com.google.gson.annotations.SerializedName

data class CalendarDatesMap(
    @SerializedName("dates") val dates: Map<String, Int>? = null
)
