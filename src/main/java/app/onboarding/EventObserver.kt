/*
 * Calls the handler only with content not yet consumed, so each event is handled once.
 */
package app.onboarding

import androidx.lifecycle.Observer

class EventObserver<T> (private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
