/*
 * Appends a year's months after the current list, then stores that end year.
 */
package app.calendar.ui

suspend fun loadFutureYearCoroutine(vm: BaseCalendarViewModel, year: Int) {
    vm.monthsData.value = vm.monthsData.value?.let { it + buildMonths(vm, year) }
    vm.endYearData.value = year
}
