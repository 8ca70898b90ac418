/*
 * Plain RecyclerView holder exposing the month binding to its adapter.
 */
package app.calendar.ui

import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.databinding.CalendarMonthItemBinding

class CalendarMonthViewHolder(val binding: CalendarMonthItemBinding) : RecyclerView.ViewHolder(binding.root)
