/*
 * Watches the loading icon and, when its animation ends, reads the view model's error state once.
 * The answer decides whether the icon plays again or the status button shows the outcome. Each
 * animation end registers a new StatusObserver, and that observer removes itself on its first
 * value. While the status is Loading, restarting the icon leads to another end and another
 * observation, so the loop continues until a final status arrives. On a final status, the button
 * tint animates for 300 ms, StatusMessageRunnable runs on the main looper after 1000 ms, and the
 * icon is stopped and this callback unregistered.
 */
package app.forms.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di.Resource
import com.branelor.granbyma.R
import com.branelor.media.forms.ui.FormsFragment

class AnimationEndCallback(
    private val fragment: FormsFragment,
    private val icon: AnimatedVectorDrawable
) : Animatable2.AnimationCallback() {

    /**
     * The same instance as this callback, kept in a field so the nested observer can unregister
     * it.
     */
    private val selfCallback = this
    override fun onAnimationEnd(drawable: Drawable?) {
        fragment.viewModel.errorState.run {
            // Bound to viewLifecycleOwner, so the observer is dropped if the fragment's view is
            // destroyed before a value arrives.
            observe(fragment.viewLifecycleOwner, StatusObserver(this, this@AnimationEndCallback))
        }
    }

    class StatusObserver(
        private val liveData: LiveData<Resource<*>>,
        val callback: AnimationEndCallback
    ) : Observer<Resource<*>> {
        override fun onChanged(status: Resource<*>) {
            // Removed first, so each observer handles exactly one value and only the next
            // animation end observes again.
            liveData.removeObserver(this)
            if (status is Resource.Loading) {
                callback.icon.start()
            } else {
                ValueAnimator().apply {
                    // The tint moves from colorPrimary to colorSuccess on Success, or to
                    // colorError for any other non-Loading status.
                    setIntValues(
                        callback.fragment.resources.getColor(R.color.colorPrimary, null),
                        callback.fragment.resources.getColor(
                            if (status is Resource.Success) {
                                R.color.colorSuccess
                            } else {
                                R.color.colorError
                            }, null
                        )
                    )
                    // ArgbEvaluator blends each color channel separately; without it the two ints
                    // would be interpolated as plain numbers, giving wrong colors.
                    setEvaluator(ArgbEvaluator())
                    addUpdateListener(
                        ButtonTintUpdater(
                            fragment = callback.fragment,
                            status = status
                        )
                    )
                    duration = 300
                    start()
                }

                // The 1000 ms delay lets the 300 ms tint animation finish before the form is left
                // or the overlay is restored.
                Handler(Looper.getMainLooper()).postDelayed(
                    StatusMessageRunnable(
                        fragment = callback.fragment,
                        status = status
                    ), 1000
                )

                // Stopping and unregistering ends the loop, so no later animation end adds another
                // observer.
                callback.icon.stop()
                callback.icon.unregisterAnimationCallback(callback.selfCallback)
            }
        }
    }
}
