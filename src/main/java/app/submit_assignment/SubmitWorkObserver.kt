/*
 * Calls triggerSubmit on the view model whenever the observed work reports FAILED; every other
 * state is ignored.
 */
package app.submit_assignment

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.branelor.app.submit_assignment.SubmitAssignmentFragment

class SubmitWorkObserver(private val listener: SubmitAssignmentFragment) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo) {
        if (workInfo.state == WorkInfo.State.FAILED) {
            listener.fragment.viewModel.triggerSubmit()
        }
    }
}
