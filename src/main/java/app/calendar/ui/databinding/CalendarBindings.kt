package app.calendar.ui.databinding

/** The calendar view: month title, reset and close buttons, weekday labels and the month pager. */
typealias CalendarViewBinding = app.calendar.databinding2.CalendarViewBinding

/** One day cell of a month. */
typealias CalendarDayItemBinding = app.calendar.databinding2.DateItemBinding

/** One month page: the grid of its days. */
typealias CalendarMonthItemBinding = app.calendar.databinding2.RecyclerBinding
