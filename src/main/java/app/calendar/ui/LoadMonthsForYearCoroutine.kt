/*
 * Loads a year with the current event dates, or none if unset.
 */
package app.calendar.ui

suspend fun loadMonthsForYearCoroutine(vm: BaseCalendarViewModel, year: Int) {
    val dateSet = vm.eventDates.value ?: emptyList()
    loadYear(vm, year, dateSet)
}
