/*
 * Keeps the shared list of checked values in step with checkbox changes and shows them in the
 * label joined by ", ". If none remain, the label shows the field description, and it fades in on
 * every change.
 */
package app.forms.ui

import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.TextView
import forms.domain.FormField

class SelectionTextUpdater(
    private val formBuilder: FormViewBuilder,
    private val selectedList: ArrayList<String>,
    private val labelTextView: TextView,
    private val field: FormField
) : FormViewBuilder.SelectionListener {
    override fun onSelectionChanged(value: String, isChecked: Boolean) {
        if (isChecked) {
            selectedList.add(value)
        } else {
            // remove drops only the first equal entry, so a value added twice needs two unchecks
            // to disappear.
            selectedList.remove(value)
        }

        val fadeIn = AnimationUtils.loadAnimation(formBuilder.context, android.R.anim.fade_in)

        if (selectedList.size > 0) {
            labelTextView.text = TextUtils.join(", ", selectedList)
        } else {
            labelTextView.text = field.description
        }
        labelTextView.startAnimation(fadeIn)
    }
}
