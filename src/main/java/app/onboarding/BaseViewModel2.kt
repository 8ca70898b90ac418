package app.onboarding

import androidx.lifecycle.LiveData
import p.p.c0
import p.p.m0

abstract class BaseViewModel2 : m0() {

    private val mutableEvents = c0<Event<NavigationEvent>>()
    val events: LiveData<Event<NavigationEvent>> = mutableEvents

    fun navigate(direction: p.r.n_2) {
        mutableEvents.l(Event(NavigationEvent.To(direction)))
    }

}
