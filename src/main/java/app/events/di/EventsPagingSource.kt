/*
 * Adapts EventsGateway to BaseListDataSource paging. For each requested page, it builds a new
 * EventsDataSource and returns that source's result flow. The overrides read items, page count and
 * total count from each EventsList. The query and section id are fixed at construction, so a
 * changed filter needs a new instance.
 */
package app.events.di

import app.di.Resource
import app.events.data.Event
import app.events.data.EventsList
import app.events.repository.EventsDataSource
import app.events.repository.EventsGateway
import app.pagination.BaseListDataSource
import kotlinx.coroutines.flow.Flow

class EventsPagingSource(
    private val repository: EventsGateway,
    private val query: String?,
    private val sectionId: Long?
) : BaseListDataSource<Event, EventsList>() {

    /**
     * Builds a fresh EventsDataSource per page; the section id is the filter and the query the date.
     */
    override fun fetchPage(pageSize: Int, page: Int): Flow<Resource<EventsList>> =
        EventsDataSource(
            gateway = repository,
            page = page,
            filterId = sectionId,
            date = query.orEmpty(),
            pageSize = pageSize
        ).result

    /**
     * Returns the page's list unchanged, so a response without events yields an empty list.
     */
    override fun toItems(data: EventsList): List<Event> = data.events

    override fun totalPages(data: EventsList) = data.totalPages

    override fun totalCount(data: EventsList) = data.totalCount
}
