package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.branelor.core_ui.customviews.BranelorSwitch

/**
 * When a switch animation ends (or is cancelled by the next click) the animators drop their update
 * listeners and the switch's listener gets its state.
 */
class SwitchEndListener(
    private val switch: BranelorSwitch,
    private vararg val animators: ValueAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so this runs in both cases. The
        // reported state is the one SwitchStartListener already set.
        animators.forEach { it.removeAllUpdateListeners() }
        switch.switchChangedListener(switch.checked)
    }
}
