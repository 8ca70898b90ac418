package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.branelor.core_ui.customviews.ExpandableTextView

/**
 * Once collapsed, the view is cut back to collapsedLines with its "..." and wraps that text again.
 */
class CollapseAnimatorListener(private val view: ExpandableTextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Lines are limited only after the height animation ends, so text stays visible while it
        // shrinks; WRAP_CONTENT then replaces the last animated height.
        view.maxLines = view.collapsedLines
        ExpandableTextView.ellipsize(view)
        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}
