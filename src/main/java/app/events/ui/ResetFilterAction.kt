/*
 * When invoked, clears the selection by passing null to the fragment view model's selectEvent.
 */
package app.events.ui

import com.branelor.media.events.ui.EventsFragment

class ResetFilterAction(
    private val fragment: EventsFragment
) : () -> Unit {

    override fun invoke() {
        val vm = fragment.eventsViewModel
        vm.selectEvent(null)
    }
}
