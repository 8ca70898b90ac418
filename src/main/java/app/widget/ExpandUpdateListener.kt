package app.widget

import android.animation.ValueAnimator
import com.branelor.core_ui.customviews.ExpandableTextView

/**
 * Sets the view's height to each animated value while it expands.
 */
class ExpandUpdateListener(private val view: ExpandableTextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; reassigning layoutParams relays out the view at
        // each frame's height.
        view.layoutParams = view.layoutParams.apply { height = animation.animatedValue as Int }
    }
}
