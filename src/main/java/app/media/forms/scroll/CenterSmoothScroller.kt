package app.media.forms.scroll

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterSmoothScroller(
    private val owner: CenterSnapHelper,
    context: Context) : LinearSmoothScroller(context) {

    /**
     * Scrolls by the owner's distance, which brings the target's start to the padded list start.
     * The action is updated only when calculateTimeForDeceleration returns a positive time.
     */
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        val layoutManager = owner.mRecyclerView.layoutManager ?: return
        val distances = owner.calculateScrollDistance(layoutManager,
                                                       targetView)

        val dx = distances[0]
        val dy = distances[1]
        val time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))
        if (time > 0) {
            action.update(dx,
                                  dy,
                                  time,
                                  mDecelerateInterpolator)
        }
    }

    /**
     * Each pixel takes 100 / densityDpi ms, for example 0.25 ms at 400 dpi, four times slower than
     * the LinearSmoothScroller default of 25.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val SPEED: Float = 100f
        return (SPEED / displayMetrics.densityDpi)
    }
}
