/*
 * Ties the question list's scrolling to the form screen. While the list moves, it swaps the
 * continue and submit buttons and fades the title in or out. Once the list settles, it tells the
 * view model which question is in view. The fragment's submitPending flag carries word of a scroll
 * from onScrolled to the next idle state.
 */
package app.forms.details

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.branelor.media.forms_v2.details.FormV2DetailsFragment

class FormDetailsScrollListener(private val fragment: FormV2DetailsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Runs only after a scroll actually moved the list, so an idle change on its own
            // selects nothing. The last visible question wins, or the first one when no last index
            // is known.
            if (fragment.submitPending) {
                if (fragment.lastVisibleIndex == RecyclerView.NO_POSITION) {
                    fragment.formViewModel.selectQuestion(fragment.firstVisibleIndex)
                } else {
                    fragment.formViewModel.selectQuestion(fragment.lastVisibleIndex)
                }
                // Cleared after selecting, so each scroll leads to at most one selection.
                fragment.submitPending = false
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.submitPending = true

        // With 5 items this holds only when the first visible index is 3. With no adapter the
        // comparison is against null and fails, so continue stays visible.
        val isLast = fragment.firstVisibleIndex + 1 ==
            fragment.binding.rvQuestions.adapter?.itemCount?.minus(1)

        // While the required-question prompt is pending, the buttons are left as they are.
        if (!fragment.showRequiredPending) {
            fragment.binding.continueButton.visibility = if (isLast) View.GONE else View.VISIBLE
            fragment.binding.submitButton.visibility = if (isLast) View.VISIBLE else View.GONE
        }

        // Hide the title while scrolled away from the first question
        if (fragment.lastVisibleIndex != 0) {
            // Every scroll callback starts a fresh 100 ms animation that moves the title 1000 px
            // up as it fades out.
            fragment.binding.titleView.animate().alpha(0f).translationY(-1000f)
                .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                .setDuration(100L)
                .start()
        } else {
            fragment.binding.titleView.animate().alpha(1f).translationY(0f)
                .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                .setDuration(100L)
                .start()
        }
    }
}
