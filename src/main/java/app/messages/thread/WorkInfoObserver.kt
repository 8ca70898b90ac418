/*
 * Watches WorkInfo updates and, when the work reaches FAILED, posts Event(true) to the thread
 * fragment's view model error event.
 */
package app.messages.thread

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.onboarding.Event
import com.branelor.rooms.message_thread.ui.MessageThreadFragment

class WorkInfoObserver<T>(
    private val owner: MessageThreadFragment.WorkInfoOwner
) : Observer<T> {
    override fun onChanged(t: T) {

        with(owner) {
            // T must be a WorkInfo at runtime; any other value fails this cast.
            if ((t as WorkInfo).state == WorkInfo.State.FAILED) {
                owner.fragment.viewModel.errorEvent.value = Event(true)
            }
        }
    }
}
