/*
 * Forwards each event id it receives to the fragment view model's selectEvent.
 */
package app.events.ui

import com.branelor.media.events.ui.EventsFragment

class EventIdHandler(
    private val fragment: EventsFragment
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        fragment.eventsViewModel.selectEvent(id)
    }
}
