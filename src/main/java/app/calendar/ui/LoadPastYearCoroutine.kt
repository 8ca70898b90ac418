/*
 * Prepends a year's months, stores the start year and adds 12 to endMonthData; null values stay
 * null.
 */
package app.calendar.ui

suspend fun loadPastYearCoroutine(vm: BaseCalendarViewModel, year: Int) {
    vm.monthsData.value = vm.monthsData.value?.let { buildMonths(vm, year) + it }
    vm.startYearData.value = year
    vm.endMonthData.value = vm.endMonthData.value?.plus(12)
}
