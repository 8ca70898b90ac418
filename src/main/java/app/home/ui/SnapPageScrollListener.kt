/*
 * Watches a RecyclerView's scrolling and tells a callback the adapter position of the view the
 * SnapHelper would snap to, but only when that position differs from the last one reported. In
 * NOTIFY_ON_SCROLL mode each onScrolled call looks up the current snap view and compares its
 * position with the stored one.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the position of the view the snap helper snaps to, once each time it changes.
 */
class SnapPageScrollListener(
    private val snapHelper: SnapHelper,
    private val mode: Mode,
    private val callback: Callback
) : RecyclerView.OnScrollListener() {

    enum class Mode {
        NOTIFY_ON_SCROLL
    }

    interface Callback {
        fun onPageSelected(position: Int)
    }

    /**
     * Starts at NO_POSITION, so the first snap view found is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode == Mode.NOTIFY_ON_SCROLL) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // With no layout manager or no view to snap to, nothing is reported and the stored
        // position is kept.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            callback.onPageSelected(position)
        }
    }
}
