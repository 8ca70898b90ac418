package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.branelor.core_ui.customviews.BranelorSwitch

/**
 * When a switch animation starts the switch takes the state it animates to, so a click during the
 * animation heads back the other way.
 */
class SwitchStartListener(
    private val switch: BranelorSwitch,
    vararg animators: ValueAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Flipped at the start, not the end, so checked already holds the target state if the
        // animation is cancelled midway.
        switch.checked = !switch.checked
    }
}
