/*
 * Lists months, each holding a nested RecyclerView of days. onCreateViewHolder gives every month
 * view its own CalendarDayAdapter sharing the same view model, and onBindViewHolder hands that
 * adapter the month's days, so a recycled view diffs the new month against the one it showed
 * before. Months match by yearMonth and rebind when any field differs.
 */
package app.calendar.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.calendar.ui.databinding.CalendarMonthItemBinding
import com.branelor.granbyma.R

class CalendarMonthAdapter(private val vm: BaseCalendarViewModel) : ListAdapter<CalendarMonth, CalendarMonthViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int) {
        val adapter = holder.binding.rvMonth.adapter
        // The type check skips binding if the layout's adapter is something other than a
        // CalendarDayAdapter.
        if (adapter is CalendarDayAdapter) {
            adapter.submitList(getItem(position).days)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMonthViewHolder {
        val monthBinding = DataBindingUtil.inflate<CalendarMonthItemBinding>(
                LayoutInflater.from(parent.context), R.layout.calendar_month_item, parent, false).apply {
            // Created once per month view, not per bind, so scrolling reuses it.
            rvMonth.adapter = CalendarDayAdapter(vm)
        }
        return CalendarMonthViewHolder(monthBinding)
    }

    companion object {
        private val diffCallback = CalendarMonthDiffCallback()
    }

    class CalendarMonthDiffCallback : DiffUtil.ItemCallback<CalendarMonth>() {
        override fun areItemsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
            return oldItem.yearMonth == newItem.yearMonth
        }

        override fun areContentsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
            return oldItem == newItem
        }
    }
}
