/*
 * Feeds a grid of CalendarDay cells into data-bound item views. createHolder inflates each item
 * once and wires the shared view model, lifecycle owner and drawable resources; onBindViewHolder
 * then only swaps in the day. DiffUtil treats cells with equal yearMonthDay as the same cell and
 * uses data-class equality to decide whether a cell must rebind.
 */
package app.calendar.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.calendar.ui.databinding.CalendarDayItemBinding
import com.branelor.granbyma.R

class CalendarDayAdapter(private val vm: BaseCalendarViewModel) : BaseListAdapter<CalendarDay, CalendarDayViewHolder>(diffCallback) {

    /**
     * Only the day changes per bind; everything else was set when the holder was created.
     */
    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        holder.binding.setDate(getItem(position))
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        return CalendarDayViewHolder(DataBindingUtil.inflate<CalendarDayItemBinding>(
                LayoutInflater.from(parent.context), R.layout.calendar_day_item, parent, false).apply {
            viewModel = vm
            // Lets LiveData expressions in the layout observe and update; if no owner is found up
            // the view tree this is null.
            lifecycleOwner = parent.findViewTreeLifecycleOwner()
            normalColor = R.drawable.calendar_day_item_fg_today
            selectedColor = R.drawable.calendar_day_item_fg_selected
            todayColor = R.drawable.circle_small_primary_color
            highlightColor = R.drawable.circle_small_transparent
        })
    }

    companion object {
        private val diffCallback = CalendarDayDiffCallback()
    }

    class CalendarDayDiffCallback : DiffUtil.ItemCallback<CalendarDay>() {
        override fun areItemsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
            return oldItem.yearMonthDay == newItem.yearMonthDay
        }

        override fun areContentsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
            return oldItem == newItem
        }
    }
}
