/*
 * Fetches the marked dates for one year and one set of filters through the repository's calendar
 * API. Both network and disk values are mapped into CalendarDates.
 */
package app.calendar.data

import app.calendar.data.api.CalendarDatesResponse
import app.calendar.data.model.CalendarDates
import app.organization.model.FilterModel
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class CalendarFetchUseCase(
    private val repository: CalendarRepository,
    private val events: List<FilterModel>,
    private val year: Int
) : NetworkBoundResource<CalendarDatesResponse, CalendarDates, CalendarDates>() {

    /**
     * Only the map's keys are kept. A null at any level gives an empty list.
     */
    override fun mapCloudToDomain(cloud: CalendarDatesResponse?): CalendarDates =
        CalendarDates(cloud?.datesMap?.dates?.keys?.toList() ?: emptyList())

    override fun mapDiskToDomain(disk: CalendarDates?): CalendarDates =
        CalendarDates(disk?.dates ?: emptyList())

    override suspend fun fetchFromNetwork(): Response<CalendarDatesResponse> = repository.calendarAPI.fetchCalendar(
        if (events.isNotEmpty()) {
            // Filter ids become one bracketed string, for example ids 3 and 7 give [3,7]. With no
            // filters, null is passed and Retrofit leaves the parameter out.
            events.map { it.id }.joinToString(",", "[", "]")
        } else null,
        year
    )

    override fun isNetworkAllowed(): Boolean = false
}
