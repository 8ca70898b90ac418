package app.forms.details

import android.view.View
import app.forms.details.QuestionAdapter.SingleOptionHolder
import app.quiz.answer.QuestionUI

/**
 * Opens or closes the options of a single-choice dropdown question, from its field (source 0) or
 * its end icon (source 1). Only the current question reacts.
 */
internal class DropdownClickListener(
    private val source: Int,
    private val holder: SingleOptionHolder,
    private val question: QuestionUI.SingleChoiceQuestion,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Compared by equals with the current question; taps on any other question's dropdown are
        // ignored.
        if (holder.adapter.viewModel.currentQuestion.value == question) {
            holder.toggleSelection(question)
        }
    }
}
