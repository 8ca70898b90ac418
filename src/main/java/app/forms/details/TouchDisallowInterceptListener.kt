/*
 * On each touch, asks the parent of the answer field inside the view, if there is one, to stop its
 * ancestors from intercepting the gesture. Returning false leaves the touch unconsumed.
 */
package app.forms.details

import android.view.MotionEvent
import android.view.View
import com.branelor.granbyma.R
import com.google.android.material.textfield.TextInputEditText

object TouchDisallowInterceptListener :View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.findViewById<TextInputEditText>(R.id.et_answer_response)?.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
