/*
 * Updates the status button on every animation frame. The icon and text are picked by whether the
 * status is Success, and any other status gets the error icon and text.
 */
package app.forms.ui

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import app.di.Resource
import com.branelor.granbyma.R
import com.branelor.media.forms.ui.FormsFragment

class ButtonTintUpdater(
    private val fragment: FormsFragment,
    private val status: Resource<*>
    ) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.binding.bFormsStatusMessage.apply {
            icon = fragment.resources.getDrawable(
                if (status is Resource.Success) {
                    R.drawable.ic_check_off
                } else {
                    R.drawable.ic_exclamation
                }, null
            )
            text = fragment.resources.getString(
                if (status is Resource.Success) {
                    R.string.form_success
                } else {
                    R.string.form_error
                }
            )
            // The animated value is the Int color from the ArgbEvaluator animator in
            // AnimationEndCallback, so the tint follows it frame by frame.
            backgroundTintList = ColorStateList.valueOf(valueAnimator.animatedValue as Int)
        }
    }
}
