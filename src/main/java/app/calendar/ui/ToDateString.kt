package app.calendar.ui

import java.util.Date

/** The date as the ISO 8601 UTC string the rooms API stores (same as [getISOFormatTimeZone]). */
fun Date.toDateString(): String = getISOFormatTimeZone()
