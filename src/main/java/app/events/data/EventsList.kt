/*
 * Carries one page of events plus total pages and count, each defaulting to one.
 */
package app.events.data

data class EventsList(
    val events: List<Event> = emptyList(),
    val totalPages: Int = 1,
    val totalCount: Int = 1
)
