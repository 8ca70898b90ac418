/*
 * View model base that sends navigation requests to its screen as one-shot events.
 */
package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

abstract class BaseViewModel2 : ViewModel() {

    private val mutableEvents = MutableLiveData<Event<NavigationEvent>>()
    val events: LiveData<Event<NavigationEvent>> = mutableEvents

    fun navigate(direction: NavDirections) {
        // setValue must run on the main thread, and each Event can be consumed only once.
        mutableEvents.setValue(Event(NavigationEvent.To(direction)))
    }

}
