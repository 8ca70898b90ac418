/*
 * Makes the status container visible as soon as an animation starts, so the change can be seen,
 * and leaves it VISIBLE or INVISIBLE at the end according to visibleAtEnd. INVISIBLE still takes
 * up its space in the layout.
 */
package app.forms.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.branelor.media.forms.ui.FormsFragment

class StatusVisibilityAnimatorListener(
    private val fragment: FormsFragment,
    private val visibleAtEnd: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.binding.clFormsStatusMessageFragment.visibility = if (visibleAtEnd) View.VISIBLE else View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        fragment.binding.clFormsStatusMessageFragment.visibility = View.VISIBLE
    }
}
