package app.widget

import android.view.MotionEvent
import android.view.View
import com.branelor.core_ui.customviews.NotificationCardView
import kotlin.math.abs
import kotlin.math.sign

/**
 * Lets the notification card be swiped sideways. Released past minSwipeRatio of its width it slides
 * out and the bar's listener gets the swipe direction (-1 or 1); otherwise it slides back. The slide
 * takes swipeDurationMs times the part of maxSwipeRatio still to go.
 */
class NotificationCardTouchListener(private val cardView: NotificationCardView) : View.OnTouchListener {
    private var downX = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!cardView.isSwipeEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX
            MotionEvent.ACTION_MOVE -> view.translationX = event.rawX - downX
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A card not yet laid out has zero width and counts as not swiped, which also
                // avoids dividing by zero.
                val ratio = if (view.width == 0) 0f else abs(view.translationX) / view.width
                // Share of maxSwipeRatio still to travel, floored at 0. Example: maxSwipeRatio 0.5
                // and ratio 0.2 give 0.6, so the slide takes 60% of swipeDurationMs. Beyond
                // maxSwipeRatio it is instant.
                val remaining = (cardView.maxSwipeRatio - ratio).coerceAtLeast(0f) / cardView.maxSwipeRatio
                val duration = (cardView.swipeDurationMs * remaining).toLong()
                if (ratio >= cardView.minSwipeRatio) {
                    val direction = view.translationX.sign
                    view.animate().translationX(direction * view.width).setDuration(duration)
                        .withEndAction { cardView.onBarTouchListener?.onBarTouch(direction.toInt()) }
                } else {
                    view.animate().translationX(0f).setDuration(duration)
                }
            }
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this card.
        return true
    }
}
