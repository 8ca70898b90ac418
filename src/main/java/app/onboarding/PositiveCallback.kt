/*
 * Click listener that runs the given action and ignores the clicked view.
 */
package app.onboarding

import android.view.View

class PositiveCallback(private val onClickAction: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        onClickAction()
    }


}
