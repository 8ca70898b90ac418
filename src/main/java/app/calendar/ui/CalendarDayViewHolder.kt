/*
 * Holds the day item binding so the adapter can set its date.
 */
package app.calendar.ui

import app.adapter.BaseViewHolder
import app.calendar.ui.databinding.CalendarDayItemBinding

class CalendarDayViewHolder(val binding: CalendarDayItemBinding) : BaseViewHolder(binding)
