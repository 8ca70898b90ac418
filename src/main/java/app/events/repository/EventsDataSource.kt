/*
 * Turns one page of the events endpoint into an EventsList for the NetworkBoundResource base
 * class. fetchFromNetwork forwards the filter, date and paging values given at construction to
 * gateway.api. mapCloudToDomain then converts the parsed response into events and asks
 * gateway.mapper for the paging figures. The disk side holds nothing, since mapDiskToDomain
 * ignores its input.
 */
package app.events.repository

import app.calendar.ui.formatDateTime12h
import app.calendar.ui.formatShortDate
import app.events.data.Event
import app.events.data.EventsList
import app.events.source.model.EventsListResponse
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

internal class EventsDataSource(
    private val gateway: EventsGateway,
    private val page: Int,
    private val filterId: Long?,
    private val date: String,
    private val pageSize: Int
) : NetworkBoundResource<EventsListResponse, Any?, EventsList>() {

    override fun isNetworkAllowed() = false

    override suspend fun fetchFromNetwork(): Response<EventsListResponse> =
        gateway.api.fetchEvents(filterId, date, pageSize, page)

    /**
     * A null response or a null events list leaves the result with no events. Each remaining item
     * becomes one Event, with a null id turned into 0L and null text fields into empty strings.
     */
    override fun mapCloudToDomain(cloudData: EventsListResponse?): EventsList {
        val events = arrayListOf<Event>()
        // map is used only for its side effect of filling events. parsedTime joins the two
        // formatDateTime12h results with " - ", so a start of A and an end of B give "A - B".
        cloudData?.events?.map { response ->
            events.add(
                Event(
                    id = response.id ?: 0L,
                    title = response.title ?: "",
                    venue = response.venue ?: "",
                    description = response.description ?: "",
                    allDay = response.all_day,
                    formattedStart = response.formatted_start ?: "",
                    formattedEnd = response.formatted_end ?: "",
                    latitude = response.latitude ?: "",
                    longitude = response.longitude ?: "",
                    startDate = formatShortDate(response.formatted_start),
                    endDate = formatShortDate(response.formatted_end),
                    parsedTime = formatDateTime12h(response.formatted_start) + " - " +
                        formatDateTime12h(response.formatted_end)
                )
            )
        }
        // computePageOffset receives the meta, which may be null, the count of mapped events and
        // the requested page. The page and offset it returns become totalPages and totalCount.
        val pageOffset = gateway.mapper.computePageOffset(
            cloudData?.meta,
            events.size,
            page
        )
        return EventsList(
            events = events,
            totalPages = pageOffset.page,
            totalCount = pageOffset.offset
        )
    }

    override fun mapDiskToDomain(diskData: Any?): EventsList {
        return EventsList()
    }
}
