/*
 * Wraps an input view under a field name and reads its answer for submission. Text views report
 * only text that differs from what they held at construction. Radio groups report the checked
 * button's label, and any other object gives an empty string.
 */
package app.forms.field

import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText

class FormField(val fieldName: String, val field: Any) {
    private var initialText: String? = null

    init {
        if (field is TextView) {
            // Taken once here, so later reads compare against the text present when the wrapper
            // was built.
            initialText = field.text.toString()
        }
    }

    fun currentText(): String {
        if (field is TextView) {
            // Unchanged text counts as no answer: a field built holding "abc" and still holding
            // "abc" yields an empty string.
            return if (field.text.toString() != initialText) {
                field.text.toString()
            } else {
                ""
            }
        } else if (field is TextInputEditText) {
            return field.text.toString()
        } else if (field is RadioGroup) {
            val checked = field.checkedRadioButtonId
            val radioButton: MaterialRadioButton? = field.findViewWithTag(checked)
            // Empty when nothing is checked, since the tag lookup then finds no button.
            return radioButton?.text?.toString() ?: ""
        }
        return ""
    }
}
