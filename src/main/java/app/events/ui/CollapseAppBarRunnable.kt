package app.events.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.media.events.ui.EventsFragment

class CollapseAppBarRunnable(
    private val position: Int,
    private val fragment: EventsFragment
) : Runnable {

    override fun run() {
        // Throws ClassCastException if the list is given a layout manager other than
        // LinearLayoutManager.
        val manager = fragment.binding.rvEventsList.layoutManager as LinearLayoutManager
        // Collapses the app bar only when the target position is at or past the first fully visible row.
        if (position >= manager.findFirstCompletelyVisibleItemPosition()) {
            fragment.binding.appBar.setExpanded(false)
        }
    }
}
