/*
 * After a radio option is checked, hides the options and shows the chosen option's text as the
 * row's answer. If no button matches the id, the label falls back to the field description.
 */
package app.forms.ui

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import forms.domain.FormField
import app.widget.ClearableRadioButton

class RadioSelectionListener(
    private val builder: FormViewBuilder,
    private val radioGroup: RadioGroup,
    private val labelTextView: TextView,
    private val field: FormField,
    private val contentView: View,
    private val arrowIcon: ImageView
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The lookup uses the tag set equal to the id in createRadioButton; when the group is
        // cleared, checkedId is -1, nothing matches, and the lookup gives null.
        val selection = radioGroup.findViewWithTag<ClearableRadioButton>(checkedId)
        TransitionManager.beginDelayedTransition(builder.constraintLayout.parent as ViewGroup)
        labelTextView.text = selection?.text?.toString() ?: field.description
        labelTextView.visibility = View.VISIBLE
        contentView.visibility = View.VISIBLE
        radioGroup.visibility = View.GONE
        // The radio group was just set to GONE, so the arrow always receives the unchecked state
        // here.
        val stateSet = IntArray(1)
        stateSet[0] = if (radioGroup.visibility == View.VISIBLE) {
            android.R.attr.state_checked
        } else {
            -android.R.attr.state_checked
        }
        arrowIcon.setImageState(stateSet, true)
    }
}
