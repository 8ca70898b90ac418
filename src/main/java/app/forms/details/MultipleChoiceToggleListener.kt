/*
 * Handles a tap on one option of a dropdown multiple-choice question by flipping its selected
 * flag, refreshing navigation, and keeping the holder's option list and dropdown text in step.
 */
package app.forms.details

import app.forms.details.QuestionAdapter.MultipleOptionHolder
import app.quiz.answer.ChoiceItem
import app.quiz.answer.QuestionUI
import com.branelor.granbyma.R

internal class MultipleChoiceToggleListener(
    private val holder: MultipleOptionHolder,
    private val question: QuestionUI.CheckboxQuestion
) : (ChoiceItem) -> Unit {
    override fun invoke(option: ChoiceItem) {
        option.selected = !option.selected
        holder.adapter.viewModel.updateNavigation(question)
        with(holder.options) {
            when {
                // The holder's list is a toggle set: an absent option is added and a present one
                // is removed.
                contains(option).not() -> add(option)
                else -> remove(option)
            }
        }
        // An empty list shows empty text rather than a zero count.
        holder.binding.dropdownMenu.setText(holder.options.takeUnless(List<*>::isEmpty)
            ?.run {
                holder.binding.root.context.getString(R.string.items_selected, holder.options.size)
            } ?: "")
    }
}
