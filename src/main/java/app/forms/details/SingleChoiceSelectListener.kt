/*
 * Handles a tap on a compact-checkbox option for the current question. It clears every option and
 * then flips the tapped one, so at most one stays selected. Taps on other questions are ignored.
 */
package app.forms.details

import app.forms.details.QuestionAdapter.MultipleSelectHolder
import app.quiz.answer.ChoiceItem
import app.quiz.answer.QuestionUI

internal class SingleChoiceSelectListener(
    private val holder: MultipleSelectHolder,
    private val question: QuestionUI.CompactCheckboxQuestion
) : (ChoiceItem) -> Unit {
    override fun invoke(answerOption: ChoiceItem) {
        if (holder.adapter.viewModel.currentQuestion.value == question) {
            question.options.forEach { option -> option.selected = false }
            // The loop has just cleared this option, so the flip always sets it to true.
            answerOption.selected = !answerOption.selected
            holder.adapter.viewModel.updateNavigation(question)
        }
    }
}
