/*
 * Fades the splash logo in while sliding it up into place, then marks the splash as no longer
 * shown.
 */
package app.main.activity

import android.view.ViewGroup
import com.branelor.app.main.activity.MainActivity
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

class LogoAnimationRunnable(private val mainObserver: MainActivity.SplashObserver) : Runnable {
    override fun run() {
        mainObserver.mainActivity.binding.ivLogoAndText.apply {
            alpha = 0f
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // The logo starts pushed down by its layout height plus its bottom margin. For
            // example, a height of 100 and a margin of 20 give 120 pixels. It then animates back
            // to 0.
            translationY = params.height + params.bottomMargin.toFloat()
            animate().apply {
                alpha(1f)
                translationY(0f)
                interpolator = LinearOutSlowInInterpolator()
                duration = 1000L
                withEndAction {
                    // This runs only after the one-second animation ends, so splashShown turns
                    // false only once the logo has settled.
                    mainObserver.mainActivity.viewModel.splashShown.value = false
                }
                start()
            }
        }
    }
}
