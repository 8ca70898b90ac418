/*
 * An edit text that adds a custom error drawable state and shows the end icon of its
 * TextInputLayout only while focused. It expects to sit two levels below that layout.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.branelor.granbyma.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RequiredFieldTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs, R.attr.editTextStyle) {

    var isErrorState = false

    val errorStateSet = intArrayOf(R.attr.state_error)

    private val textInputLayout
        get() = parent.parent as TextInputLayout

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the error state merged in below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isErrorState) mergeDrawableStates(drawableState, errorStateSet)
        return drawableState
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        textInputLayout.isEndIconVisible = focused
    }

    fun setError(showError: Boolean) {
        isErrorState = showError
        // A single space puts the layout into error mode without showing a readable message.
        textInputLayout.error = if (showError) " " else null
        if (showError) {
            // hides the error message view so only the error styling remains
            textInputLayout.getChildAt(1).visibility = View.GONE
        }
        refreshDrawableState()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Posted so that it runs after the layout has handled the text change, which leaves the
        // end icon hidden after any setText.
        post { textInputLayout.isEndIconVisible = false }
    }
}
