/*
 * Makes a TextInputLayout's end icon act as a send-and-clear button. Clicking it passes the
 * field's text to the listener, clears the field and refreshes the icon's drawable state. A single
 * shared attach listener adds a text watcher to each edit text that attaches, so the icon is
 * visible only while there is text. The click handler is set when the binder is constructed.
 */
package app.messages.thread

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the end icon only while the attached field has text.
 */
private object EndIconAttachListener : TextInputLayout.OnEditTextAttachedListener {
    private class EndIconTextWatcher(private val layout: TextInputLayout) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // While suffix text is set, the watcher leaves the icon's visibility as it is.
                if (layout.suffixText == null)
                    layout.setEndIconVisible(it.isNotEmpty())
            }
        }
    }

    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.let { editText ->
            val endTextWatcher = EndIconTextWatcher(textInputLayout)
            editText.addTextChangedListener(endTextWatcher)
            // The initial state also needs focus, so a prefilled but unfocused field starts with
            // the icon hidden until its text next changes.
            val visible = editText.hasFocus() && editText.text.isNotEmpty()
            textInputLayout.setEndIconVisible(visible)
        }
    }
}

/**
 * Passes the field's text to [listener] and clears the field when the end icon is clicked.
 */
class EndIconClearBinder(
    private val textInputLayout: TextInputLayout,
    private val listener: (message: String) -> Unit
) {
    init {
        with(textInputLayout) {
            addOnEditTextAttachedListener(EndIconAttachListener)
            setEndIconOnClickListener {
                val text = editText?.text
                listener(text.toString())
                text?.clear()
                // Refreshing after the clear lets the icon drawable reflect the now empty field.
                refreshEndIconDrawableState()
            }
        }
    }
}
