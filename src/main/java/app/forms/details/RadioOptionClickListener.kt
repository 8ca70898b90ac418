/*
 * Handles a click on a radio option of a dropdown single-choice question, and acts only while that
 * question is current.
 */
package app.forms.details

import android.view.View
import com.google.android.material.radiobutton.MaterialRadioButton
import app.forms.details.QuestionAdapter.SingleOptionHolder as SingleChoiceHolder
import app.quiz.answer.ChoiceItem
import app.quiz.answer.QuestionUI

internal class RadioOptionClickListener(
    private val option: ChoiceItem,
    private val holder: SingleChoiceHolder,
    private val question: QuestionUI.SingleChoiceQuestion
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.adapter.viewModel.currentQuestion.value == question) {
            (view as MaterialRadioButton).run {
                (holder.adapter.viewModel.currentQuestion.value?.selectedId() as Int?).let { previouslySelected ->
                    question.options.forEach { option -> option.selected = false }
                    // A checked click on the option already stored as selected clears both the
                    // dropdown text and the group. Any other click writes this option's title into
                    // the dropdown.
                    if (this@RadioOptionClickListener.option.id == previouslySelected && previouslySelected != null && view.isChecked) holder.binding.dropdownMenu.setText("").also {
                        holder.binding.radioGroup.clearCheck()
                    } else holder.binding.dropdownMenu.setText(this@RadioOptionClickListener.option.title)
                    // This runs after every option was reset, so at most this one stays selected.
                    // The holder then redraws the selection and navigation is refreshed.
                    this@RadioOptionClickListener.option.selected = this.isChecked
                    holder.toggleSelection(question)
                    holder.adapter.viewModel.updateNavigation(question)
                }
            }
        }
    }
}
