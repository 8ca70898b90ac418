/*
 * Handles taps on a card's choice box: for the question the view model currently shows, the item
 * goes to the adapter's itemClick, and for any other question the box's checked state is only
 * inverted.
 */
package app.forms.details

import android.view.View
import app.quiz.answer.ChoiceItem

class SelectionClickListener(
    private val holder: OptionsAdapter.SelectionViewHolder,
    private val item: ChoiceItem
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentQuestion = holder.adapter.viewModel.currentQuestionLiveData.value

        if(currentQuestion == holder.adapter.question)
        {
            holder.adapter.itemClick(item)
        }
        else
        {
            holder.binding.singleElementBox.isChecked = !holder.binding.singleElementBox.isChecked

        }

    }
}
