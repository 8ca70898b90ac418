/*
 * Handles a click on an inline radio option. For the current question it resets every option,
 * stores the button's checked state on this option and refreshes navigation. For any other
 * question it puts the group back to the question's stored selection.
 */
package app.forms.details

import android.view.View
import com.google.android.material.radiobutton.MaterialRadioButton
import app.forms.details.QuestionAdapter.SingleSelectHolder
import app.quiz.answer.ChoiceItem
import app.quiz.answer.QuestionUI

internal class RadioChoiceClickListener(
    private val option: ChoiceItem,
    private val holder: SingleSelectHolder,
    private val question: QuestionUI.RadioQuestion
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (view as MaterialRadioButton).run {
            if (holder.adapter.viewModel.currentQuestion.value == question) {
                holder.adapter.viewModel.currentQuestion.value?.selectedId()?.let { previouslySelected ->
                    if (previouslySelected is Int) {
                        question.options.forEach { option -> option.selected = false }
                        // Clicking the option that is already stored, while its button is checked,
                        // empties the whole group.
                        if (this@RadioChoiceClickListener.option.id == previouslySelected && view.isChecked) holder.binding.radioGroup.clearCheck()
                    }
                }
                this@RadioChoiceClickListener.option.selected = this.isChecked
                holder.adapter.viewModel.updateNavigation(question)
            } else holder.binding.radioGroup.apply {
                // RadioGroup.check takes a button id, so the stored option id is used as the
                // button's view id. With no selection the group is cleared.
                question.selectedId()?.let(this::check) ?: clearCheck()
            }
        }
    }
}
