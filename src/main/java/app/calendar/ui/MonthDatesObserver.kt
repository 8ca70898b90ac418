/*
 * Applies one year's fetch result to the view model's eventDatesMap. A success stores that year's
 * dates and an error stores an empty list. Any non-loading result detaches the source, so later
 * emissions are ignored.
 */
package app.calendar.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.calendar.data.model.CalendarDates
import app.di.Resource

class MonthDatesObserver(
    private val viewModel: BaseCalendarViewModel,
    private val data: LiveData<Resource<CalendarDates>>,
    private val year: Int
) : Observer<Resource<CalendarDates>> {

    override fun onChanged(resource: Resource<CalendarDates>) {
        if (resource !is Resource.Loading) {
            viewModel.eventDatesMap.removeSource(data)
        }

        if (resource is Resource.Success) {
            // Changing the map in place and setting it again makes the mediator emit. A null map
            // stays null.
            viewModel.eventDatesMap.value = viewModel.eventDatesMap.value?.also { map ->
                map[year] = resource.data.dates
            }
        } else if (resource is Resource.Error) {
            viewModel.eventDatesMap.value = viewModel.eventDatesMap.value?.also { map ->
                map[year] = emptyList()
            }
        }
    }
}
