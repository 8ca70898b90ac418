package app.onboarding

import p.p.d0

class EventObserver<T> (private val onEventUnhandledContent: (T) -> Unit) : d0<Event<T>> {
    override fun d(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
