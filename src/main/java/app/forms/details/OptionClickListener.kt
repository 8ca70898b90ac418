/*
 * Handles taps on a row's choice box: for the question the view model currently shows, the item
 * goes to the adapter's itemClick, and for any other question the box's checked state is only
 * inverted.
 */
package app.forms.details

import android.view.View
import app.quiz.answer.ChoiceItem

class OptionClickListener(
    private val holder: OptionsAdapter.OptionViewHolder,
    private val item: ChoiceItem
) : View.OnClickListener {

    override fun onClick(view: View?) {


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
