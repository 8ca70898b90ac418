/*
 * Copies each animated ARGB Int onto the status container's background; the animator must produce
 * Int values or the cast throws.
 */
package app.forms.ui

import android.animation.ValueAnimator
import com.branelor.media.forms.ui.FormsFragment

class BackgroundColorUpdater(private val fragment: FormsFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.binding.clFormsStatusMessageFragment.setBackgroundColor(valueAnimator.animatedValue as Int)
    }
}
