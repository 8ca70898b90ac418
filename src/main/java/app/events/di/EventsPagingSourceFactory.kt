/*
 * Creates EventsPagingSource instances from one gateway, copying sectionId and query at creation
 * time.
 */
package app.events.di

import app.events.data.Event
import app.events.data.EventsList
import app.events.repository.EventsGateway
import app.pagination.PagedDataSourceFactory

class EventsPagingSourceFactory(
    private val repository: EventsGateway
) : PagedDataSourceFactory<Event, EventsList, EventsPagingSource>() {

    /**
     * Both stay null until set; already created sources keep the values they were built with.
     */
    var sectionId: Long? = null
    var query: String? = null

    override fun createDataSource(): EventsPagingSource =
        EventsPagingSource(repository, query, sectionId)
}
