/*
 * On click, shows or hides a block of sub-fields and animates the change on the form layout
 * itself. The arrow gets the checked state when the block ends up visible and the unchecked state
 * when it is hidden.
 */
package app.forms.ui

import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

class ToggleExpandClickListener(
    private val builder: FormViewBuilder,
    private val subFieldsLayout: LinearLayout,
    private val arrowIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The transition starts before the visibility changes so that the layout's resize is
        // animated.
        TransitionManager.beginDelayedTransition(builder.constraintLayout)
        subFieldsLayout.visibility = if (subFieldsLayout.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val stateSet = IntArray(1)
        stateSet[0] = if (subFieldsLayout.visibility == View.VISIBLE) {
            android.R.attr.state_checked
        } else {
            -android.R.attr.state_checked
        }
        arrowIcon.setImageState(stateSet, true)
    }
}
