package app.forms.details

import app.forms.details.QuestionAdapter.SingleOptionHolder

internal class SingleChoiceSelectListener(
    private val holder: SingleOptionHolder,
    private val question: QuestionUI.CompactCheckboxQuestion
) : (QuestionUI.ChoiceItem) -> Unit {
    /**
     * Clears every option before toggling the tapped one, so at most one stays selected.
     */
    override fun invoke(answerOption: QuestionUI.ChoiceItem) {
        // Taps on a question other than the current one are ignored.
        if (holder.adapter.viewModel.currentQuestion.value == question) {
            holder.adapter.viewModel.updateNavigation(question)
            question.options.forEach { option -> option.selected = false }
            answerOption.selected = !answerOption.selected
        }
    }
}
