/*
 * On click, switches an expandable row between showing its current answer and showing its radio
 * options. The change is animated on the parent of the form layout, and the arrow icon is updated
 * to match.
 */
package app.forms.ui

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

class ExpandCollapseClickListener(
    private val builder: FormViewBuilder,
    private val contentView: View,
    private val labelView: TextView,
    private val radioGroup: RadioGroup,
    private val arrowIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The transition must begin before the visibility changes, or they are not animated; the
        // form layout's parent must be a ViewGroup, or the cast throws.
        TransitionManager.beginDelayedTransition(builder.constraintLayout.parent as ViewGroup)
        // Content, label and radio group each flip on their own, so they stay opposite to the
        // options only if they start out that way.
        contentView.visibility = if (contentView.visibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        labelView.visibility = if (labelView.visibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        radioGroup.visibility = if (radioGroup.visibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The arrow follows the radio group: state_checked when the options are shown, and the
        // negated attribute (unchecked) when they are hidden.
        val stateSet = IntArray(1)
        stateSet[0] = if (radioGroup.visibility == View.VISIBLE) {
            android.R.attr.state_checked
        } else {
            -android.R.attr.state_checked
        }
        arrowIcon.setImageState(stateSet, true)
    }
}
