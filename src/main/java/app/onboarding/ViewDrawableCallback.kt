/*
 * Restarts the animated vector whenever it ends, so it loops forever. The restart is posted to the
 * view's queue, so it runs after the end callback returns.
 */
package app.onboarding

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ViewDrawableCallback(private val animation: androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat, private val imageView: ImageView) : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        imageView.post { animation.start() }
    }
}
