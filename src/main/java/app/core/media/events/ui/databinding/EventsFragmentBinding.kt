/*
 * Binds the events screen. Views are looked up once by id, and a view model set on it is handed to
 * the calendar on the next binding pass. One dirty bit, guarded by the binding's lock, marks a
 * pending view model; the setter and invalidateAll set it and request a rebind, and
 * executeBindings clears it.
 */
package app.core.media.events.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.events.ui.EventsViewModel
import com.branelor.calendar.ui.CalendarView
import com.branelor.granbyma.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of the events screen (layout events_fragment): its views, and the view model, which is
 * handed on to the calendar.
 */
class EventsFragmentBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    val eventsRoot: CoordinatorLayout = root.findViewById(R.id.events_root)
    val appBar: AppBarLayout = root.findViewById(R.id.app_bar)
    val eventsToolbar: MaterialToolbar = root.findViewById(R.id.events_toolbar)
    val calendar: CalendarView = root.findViewById(R.id.calendar)
    val rvEventsList: RecyclerView = root.findViewById(R.id.rv_events_list)
    val tvEventsEmptyResults: TextView = root.findViewById(R.id.tv_events_empty_results)

    /** Bit 1: a new view model. */
    private var dirtyFlags = 1L

    var viewModel: EventsViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            requestRebind()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        requestRebind()
    }

    override fun executeBindings() {
        // Reading and clearing in one locked step means a view model set during a pass marks the
        // bit again and gets its own pass instead of being lost.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val vm = viewModel
        // Without a view model the bit is still cleared, and the calendar keeps the view model it
        // had before.
        if (flags and 1L != 0L && vm != null) {
            calendar.setViewModel(vm)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id returns false so the caller knows this layout does not take it. A
        // value that is not an EventsViewModel throws ClassCastException.
        if (variableId != 32) return false
        viewModel = value as EventsViewModel?
        return true
    }
}
