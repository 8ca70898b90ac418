package app.calendar.ui

import app.organization.model.FilterModel

/** The months of a year, as the calendar shows them. */
fun buildMonths(vm: BaseCalendarViewModel, year: Int): List<CalendarMonth> = vm.buildMonths(year)

/** Loads the event dates of a year for the given filters. */
fun loadYear(vm: BaseCalendarViewModel, year: Int, filters: List<FilterModel>) = vm.loadYear(year, filters)
