/*
 * Re-runs the holder's slider handling with the slider's present value on every layout change of
 * the observed view. It does this whether or not the question is current and whether or not the
 * bounds moved.
 */
package app.forms.details

import android.view.View
import app.forms.details.QuestionAdapter.ScaleHolder
import app.quiz.answer.QuestionUI

internal class SliderLayoutChangeListener(
    private val holder: ScaleHolder,
    private val question: QuestionUI.ScaleQuestion
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        holder.onSliderChanged(question, holder.binding.slider.value)
    }
}
