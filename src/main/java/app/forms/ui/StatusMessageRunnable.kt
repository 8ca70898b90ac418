/*
 * Runs after a submission finishes. On Success it leaves the form with a back press on the
 * activity; otherwise it hides the status overlay and shows the submit button again.
 * requireActivity throws if the fragment is detached when this delayed task runs.
 */
package app.forms.ui

import android.view.View
import app.di.Resource
import com.branelor.media.forms.ui.FormsFragment

class StatusMessageRunnable(
    private val fragment: FormsFragment,
    private val status: Resource<*>
) : Runnable {
    override fun run() {
        if (status is Resource.Success) {
            fragment.requireActivity().onBackPressed()
        } else {
            fragment.animateStatusOverlay(isLoading = false)
            fragment.bSubmit.visibility = View.VISIBLE
        }
    }
}
