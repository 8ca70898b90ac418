/*
 * Holds one event as delivered in an EventsList page; every field defaults to empty or zero, and
 * EventExpandClickListener flips the mutable expanded flag in place.
 */
package app.events.data

data class Event(
    val id: Long = 0,
    val title: String = "",
    val venue: String = "",
    val description: String = "",
    val allDay: Boolean = false,
    val formattedStart: String = "",
    val formattedEnd: String = "",
    val latitude: String = "",
    val longitude: String = "",
    var expanded: Boolean = false,
    var startDate: String = "",
    var endDate: String = "",
    var parsedTime: String = "",
    var customSectionId: Long = 0
)
