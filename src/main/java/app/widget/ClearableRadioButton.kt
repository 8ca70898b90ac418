package app.widget

import android.content.Context
import android.widget.RadioGroup
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * A radio button that a second tap unchecks, clearing its group's selection.
 */
class ClearableRadioButton(context: Context) : MaterialRadioButton(context) {
    override fun toggle() {
        // Clearing through the group keeps its checked id in step; a button outside any RadioGroup
        // just unchecks itself.
        if (isChecked) {
            (parent as? RadioGroup)?.clearCheck() ?: run { isChecked = false }
        } else {
            super.toggle()
        }
    }
}
