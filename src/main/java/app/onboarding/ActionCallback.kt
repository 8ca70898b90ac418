/*
 * Click listener that runs the stored action and ignores the clicked view.
 */
package app.onboarding

import android.view.View

class ActionCallback(private val onClickAction: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClickAction()
    }
}
