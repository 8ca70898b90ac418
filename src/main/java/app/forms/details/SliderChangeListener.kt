/*
 * Forwards slider value changes to the holder only while this scale question is current. The
 * fromUser flag is not checked, so changes made in code are forwarded too.
 */
package app.forms.details

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import app.forms.details.QuestionAdapter.ScaleHolder
import app.quiz.answer.QuestionUI

internal class SliderChangeListener(
    private val holder: ScaleHolder,
    private val question: QuestionUI.ScaleQuestion
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (holder.adapter.viewModel.currentQuestion.value == question) {
            holder.onSliderChanged(question, value)
        }
    }
}
