/*
 * After expanding, the fixed height set on each frame is dropped so later changes to the text or
 * width resize the view.
 */
package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.branelor.core_ui.customviews.ExpandableTextView

/**
 * Once expanded, the view wraps its full text again.
 */
class ExpandAnimatorListener(private val view: ExpandableTextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}
