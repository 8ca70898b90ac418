package app.forms.details

import android.view.View
import androidx.core.view.isVisible
import app.forms.details.QuestionAdapter.MultipleOptionHolder
import app.quiz.answer.QuestionUI

/**
 * Opens or closes the option list of a multiple-choice dropdown question, from its field (source
 * 0) or its end icon (source 1). Only the current question reacts; as with the single-choice
 * dropdown, the keyboard counts as shown exactly while the list is closed.
 */
internal class MultipleDropdownClickListener(
    private val source: Int,
    private val holder: MultipleOptionHolder,
    private val question: QuestionUI.CheckboxQuestion,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.adapter.viewModel.currentQuestion.value == question) {
            val list = holder.binding.recyclerList
            // The keyboard flag is read after the toggle: shown exactly when the list is now
            // closed.
            list.isVisible = !list.isVisible
            holder.adapter.viewModel.setKeyboardVisible(!list.isVisible)
        }
    }
}
