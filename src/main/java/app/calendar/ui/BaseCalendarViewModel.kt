/*
 * Base view model for a paged month calendar. It builds the day grids for the previous, current
 * and next year, and tracks today, the picked day and the shown month. Subclasses supply the
 * filter LiveData. Each time that LiveData emits, one fetch starts per loaded year, and
 * MonthDatesObserver writes each year's dates into eventDatesMap, which calendarEventDates
 * flattens into one list. The two init coroutines are dispatched on Main in order, and the first
 * sets the year range without suspending.
 */
package app.calendar.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.calendar.data.CalendarFetchUseCase
import app.calendar.data.CalendarRepository
import app.onboarding.BaseViewModel2
import app.organization.model.FilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class BaseCalendarViewModel(private val repository: CalendarRepository) : BaseViewModel2() {

    companion object {
        /**
         * Locale.US keeps the digits and the pattern fixed whatever the device locale is. yyyy-MM
         * names a month and yyyy-MM-dd names a day.
         */
        val DATE_FORMAT_Y_M = SimpleDateFormat("yyyy-MM", Locale.US)
        val DATE_FORMAT_Y_M_D = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    /**
     * buildMonths moves this calendar forward as it runs, so after init it no longer points at
     * today. todayDate is formatted before that happens.
     */
    val calendar = Calendar.getInstance()

    @JvmField
    val todayDate: LiveData<String> = MutableLiveData(DATE_FORMAT_Y_M_D.format(calendar.time))

    /**
     * selectedDate and mutableSelectedDate are this same object, so a write through either one
     * reaches the observers of both. It starts as an empty string.
     */
    private val selectedDateData = MutableLiveData("")
    @JvmField
    val selectedDate = selectedDateData

    /** The picked day under the name the day cells write it. */
    @JvmField
    val mutableSelectedDate = selectedDateData

    val dateSelectionData = MutableLiveData<String>()
    @JvmField
    val dateSelection: LiveData<String> = dateSelectionData

    val monthsData = MutableLiveData<List<CalendarMonth>>()
    val months: LiveData<List<CalendarMonth>> = monthsData

    /**
     * Read-only to callers as currentPosition.
     */
    val endMonthData = MutableLiveData<Int>()

    /**
     * Writable by callers as selectedPosition and readable as endMonth.
     */
    private val endMonthInput = MutableLiveData<Int>()
    val endMonth: LiveData<Int> = endMonthInput

    /** Index of today's month among the loaded months; it moves on as past years are put in front. */
    @JvmField
    val currentPosition: LiveData<Int> = endMonthData

    /** The month the pager shows. */
    @JvmField
    val selectedPosition: MutableLiveData<Int> = endMonthInput

    /** The filters whose dates the calendar marks. */
    val eventDates: LiveData<List<FilterModel>>
        @JvmName("eventDatesValue") get() = getEventDates()

    val startYearData = MutableLiveData<Int>()
    val endYearData = MutableLiveData<Int>()

    /**
     * Maps each year to that year's event dates. It starts as an empty map that MonthDatesObserver
     * changes in place and then sets again, so that observers are notified.
     */
    val eventDatesMap = MediatorLiveData<MutableMap<Int, List<String>>>().apply {
        value = mutableMapOf()
    }

    @JvmField
    val calendarEventDates: LiveData<List<String>> = liveData(Dispatchers.Main, 5000) {
        eventDatesMap.asFlow().collect { datesMap ->
            val dates = mutableListOf<String>()
            datesMap.entries.forEach {
                dates.addAll(it.value)
            }
            emit(dates)
        }
    }

    init {
        viewModelScope.launch(Dispatchers.Main) {

            val year = calendar[Calendar.YEAR]
            // Calendar months are zero-based, so January is 0.
            val month = calendar[Calendar.MONTH]
            val months = mutableListOf<CalendarMonth>()

            // Three years are loaded, 36 months in all.
            val startYear = year - 1
            val endYear = year + 1

            months.addAll(buildMonths(startYear))
            months.addAll(buildMonths(year))
            months.addAll(buildMonths(endYear))

            startYearData.value = startYear
            endYearData.value = endYear

            monthsData.value = months

            // The previous year's 12 months come first, so today's month sits at month + 12. For
            // example, May (month 4) is at index 16.
            endMonthData.value = month + 12
            // The pager opens on today's month.
            endMonthInput.value = endMonthData.value
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Each new filter list starts one fetch for every year in the loaded range, which is
            // three fetches by default.
            eventDatesMap.addSource(getEventDates()) { filters ->
                val lowestYear = startYearData.value
                val highestYear = endYearData.value
                // If the range is not set yet, that filter emission loads nothing.
                if (lowestYear != null && highestYear != null) {
                    for (year in lowestYear..highestYear) {
                        loadYear(year, filters)
                    }
                }
            }
        }
    }

    open fun refresh() {
        eventDatesMap.removeSource(getEventDates())
    }

    abstract fun selectDate(selectedDate: String)

    /** A day picked on the calendar (an empty string clears the pick): reloads from it. */
    fun onDateSelected(date: String) {
        selectDate(date)
    }

    /** Puts the year before the loaded months, with its event dates. */
    suspend fun loadPastYear(year: Int) = withContext(Dispatchers.Main) {
        // withContext(Main) lets callers on any dispatcher use this. The months helper runs before
        // the event-dates helper.
        loadPastYearCoroutine(this@BaseCalendarViewModel, year)
        loadMonthsForYearCoroutine(this@BaseCalendarViewModel, year)
    }

    /** Puts the year after the loaded months, with its event dates. */
    suspend fun loadFutureYear(year: Int) = withContext(Dispatchers.Main) {
        loadFutureYearCoroutine(this@BaseCalendarViewModel, year)
        loadMonthsForYearCoroutine(this@BaseCalendarViewModel, year)
    }

    abstract fun getEventDates(): LiveData<List<FilterModel>>

    abstract fun reloadEvents()

    fun loadYear(year: Int, filters: List<FilterModel>) {
        // Each call builds a fresh use case and LiveData. The observer detaches it once a
        // non-loading result arrives, so each fetch is watched only until it settles.
        val data = CalendarFetchUseCase(repository, filters, year).result.asLiveData()
        eventDatesMap.addSource(data, MonthDatesObserver(this, data, year))
    }

    /**
     * Sets the shared calendar to 1 January of the given year and walks it day by day until the
     * year changes. This leaves the calendar at 1 January of the next year, and 12 months are
     * returned.
     */
    fun buildMonths(year: Int): List<CalendarMonth> {
        viewModelScope.launch(Dispatchers.Main) {
        }

        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = Calendar.JANUARY
        calendar[Calendar.DAY_OF_MONTH] = 1

        val months = mutableListOf<CalendarMonth>()

        while (calendar[Calendar.YEAR] == year) {

            val month = calendar[Calendar.MONTH]
            // Blank cells before the first day so that weeks start on Monday
            val day = if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) 6 else calendar[Calendar.DAY_OF_WEEK] - 2
            val days = mutableListOf<CalendarDay>()

            if (day > 0) {
                for (i in 0 until day) {
                    days.add(CalendarDay())
                }
            }

            // The yyyy-MM key identifies the month. The title is the English month name followed
            // by the year.
            val monthName = DATE_FORMAT_Y_M.format(calendar.time)
            val monthDisplayName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) ?: ""

            // The inner loop advances the calendar itself. When a month ends, the outer loop sees
            // the next month, or it stops at the year boundary.
            while (calendar[Calendar.MONTH] == month) {
                val d = DATE_FORMAT_Y_M_D.format(calendar.time)
                // The label is the unpadded day number, for example "7".
                val l = calendar[Calendar.DAY_OF_MONTH].toString()
                days.add(CalendarDay(d, l))
                calendar.add(Calendar.DATE, 1)
            }
            months.add(CalendarMonth(monthName, "$monthDisplayName $year", days))
        }

        return months
    }
}
