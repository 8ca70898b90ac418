/*
 * Snaps a linear list so that one item's start lines up with the list's padded start. A fast fling
 * on a layout manager that supplies scroll vectors is taken over and becomes a
 * CenterSmoothScroller run to the item one step past the closest one in the fling direction; that
 * scroller asks calculateScrollDistance how far to move. When a drag or any other scroll comes to
 * rest, the scroll listener uses the summed vertical movement to pick a view and smooth-scrolls to
 * it, unless the keyboard is up or an EditText holds focus. init must run first, because the
 * listeners read the lateinit list and activity.
 */
package app.media.forms.scroll

import android.app.Activity
import android.graphics.PointF
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.isKeyboardVisible
import app.calendar.ui.isZeroOrNull
import kotlin.math.abs

class CenterSnapHelper : RecyclerView.OnFlingListener() {
    lateinit var mRecyclerView: RecyclerView
    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null
    /**
     * Vertical scroll summed since the last idle state; snapping uses its sign, and then it is
     * reset.
     */
    var totalScrollDy = 0
    lateinit var currentActivity: Activity

    /** Sets the list and activity, then takes the list's flings and watches its drags. */
    fun init(recyclerView: RecyclerView, activity: Activity) {
        mRecyclerView = recyclerView
        currentActivity = activity
        recyclerView.onFlingListener = this
        recyclerView.addOnScrollListener(scrollListener)
    }

    // snaps to the neighbouring item in the fling direction
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // Returning false leaves the fling to RecyclerView's own handling.
        val manager = mRecyclerView.layoutManager ?: return false
        if (mRecyclerView.adapter == null) {
            return false
        }
        val minFlingVelocity = mRecyclerView.minFlingVelocity
        // Slow flings, and layout managers without scroll vectors, are not taken over.
        if (abs(velocityY) > minFlingVelocity || abs(velocityX) > minFlingVelocity) {
            val smoothScroller =
                if (manager !is RecyclerView.SmoothScroller.ScrollVectorProvider) null
                else CenterSmoothScroller(this, mRecyclerView.context)
            if (smoothScroller != null) {
                val itemCount = manager.itemCount
                var mPendingScrollPosition = RecyclerView.NO_POSITION
                if (!itemCount.isZeroOrNull()) {
                    val helper: OrientationHelper? =
                        when {
                            manager.canScrollVertically() -> getVerticalHelper(manager)
                            manager.canScrollHorizontally() -> getHorizontalHelper(manager)
                            else -> null
                        }

                    if (helper != null) {
                        val startView = findStartView(manager, helper)
                        val centerView = findCenterView(manager, helper)

                        // Forward means a positive velocity on the axis the manager scrolls.
                        val forwardDirection =
                            if (manager.canScrollHorizontally()) velocityX > 0 else velocityY > 0

                        centerView?.takeIf { forwardDirection }?.let {
                            manager.getPosition(it)
                        }
                        startView?.takeIf { !forwardDirection }?.let {
                            manager.getPosition(it)
                        }

                        // A forward fling steps from the view whose start is nearest the padded
                        // start; a backward fling steps from the view whose middle is nearest it.
                        val containCenterView =
                            (if (forwardDirection) {
                                centerView
                            } else {
                                startView
                            })

                        if (containCenterView != null) {
                            val snapPosition =
                                manager.getPosition(containCenterView)

                            // True when the last item lies in the negative direction, as in a
                            // reversed layout.
                            val backwardDirection =
                                if (manager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
                                    val vector: PointF? =
                                        manager.computeScrollVectorForPosition(manager.itemCount - 1)
                                    vector?.let { it.x < 0 || it.y < 0 } ?: false
                                } else false

                            // In a normal layout, a forward fling from item 4 targets 5 and a
                            // backward one targets 3; a reversed layout swaps these.
                            mPendingScrollPosition =
                                snapPosition + if (backwardDirection == forwardDirection) -1 else 1

                            // A target past either end cancels the snap, so the fling falls
                            // through to false.
                            if (mPendingScrollPosition < 0 || mPendingScrollPosition >= itemCount) {
                                mPendingScrollPosition = RecyclerView.NO_POSITION
                            }
                        }
                    }
                }

                if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
                    smoothScroller.targetPosition = mPendingScrollPosition
                    manager.startSmoothScroll(smoothScroller)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns [dx, dy] that bring targetView's start to the padded start, with zero on any axis
     * the manager cannot scroll: a start of 340 with padding 40 gives 300.
     */
    fun calculateScrollDistance(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView,
                                      getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView,
                                      getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }

        return out
    }

    /**
     * Positive when the child starts after the padded start, so scrolling by this value moves the
     * child there.
     */
    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childStart = helper.getDecoratedStart(targetView)
        val containerStart = helper.startAfterPadding
        return childStart - containerStart
    }

    /**
     * Picks the child whose start is nearest the padded start. On a tie the earlier child wins,
     * and a missing child ends the search with null.
     */
    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount.isZeroOrNull()) return null
        var closestChild: View? = null
        var absDistance = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: return null
            val distance = distanceToCenter(child, helper)
            val currentAbsDistance = Math.abs(distance)
            if (currentAbsDistance < 0) continue
            if (absDistance > currentAbsDistance) {
                closestChild = child
                absDistance = currentAbsDistance
            }
        }
        return closestChild
    }

    /**
     * Picks the child whose middle is nearest the padded start: a child 400 tall starting at -150
     * scores 50 and beats one starting at 300, which scores 500.
     */
    private fun findStartView(
        layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount.isZeroOrNull()) {
            return null
        }
        var closestChild: View? = null
        val containerStart = helper.startAfterPadding
        var absDistance = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childStart = helper.getDecoratedStart(child)


            // distance from the child's middle to the container start
            val childMiddleDistanceToContainerStart = helper.getDecoratedMeasurement(child) / 2 + childStart - containerStart

            val childDistance = Math.abs(childMiddleDistanceToContainerStart)

            if (childDistance < absDistance) {
                closestChild = child
                absDistance = childDistance
            }
        }
        return closestChild
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var isScrolling = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isScrolling) {
                    isScrolling = false
                    if (!recyclerView.isKeyboardVisible) {
                        if (currentActivity.currentFocus !is EditText) {
                            snapToNearestView(dy = totalScrollDy)
                        }
                    }
                    // The sum is reset after every settled scroll, snapped or not, so the next
                    // gesture starts from zero.
                    totalScrollDy = 0
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dx != 0 || dy != 0) {
                isScrolling = true

                // Every non-zero vertical delta counts, including flings and the snap scrolls this
                // class starts itself.
                totalScrollDy += dy
            }
        }

    }

    /**
     * Cached on first use; later calls return the helper built for the first manager passed in.
     */
    private fun getHorizontalHelper(mLayoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(mLayoutManager)
        }
        return mHorizontalHelper!!
    }

    private fun getVerticalHelper(mLayoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(mLayoutManager)
        }
        return mVerticalHelper!!
    }

    /**
     * Only LinearLayoutManager lists snap. A net forward or zero drag aligns the start-nearest
     * view, and a net backward drag aligns the middle-nearest view, on either axis.
     */
    private fun snapToNearestView(dy: Int) {
        if (!::mRecyclerView.isInitialized) return
        val layoutManager = mRecyclerView.layoutManager ?: return

        var snapView: View? = null
        when (layoutManager) {
            is LinearLayoutManager -> {
                when {
                    layoutManager.canScrollHorizontally() -> {
                        snapView = when {
                            dy >= 0 -> findCenterView(layoutManager, getHorizontalHelper(layoutManager))
                            else -> findStartView(layoutManager, getHorizontalHelper(layoutManager))
                        }
                    }
                    else -> {
                        snapView = when {
                            dy >= 0 -> findCenterView(layoutManager, getVerticalHelper(layoutManager))
                            else -> findStartView(layoutManager, getVerticalHelper(layoutManager))
                        }
                    }
                }
            }
        }

        val snapDistance = calculateScrollDistance(layoutManager, snapView ?: return)
        // A zero distance means the view is already aligned, so no scroll starts and no further
        // idle snap follows.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            mRecyclerView.smoothScrollBy(snapDistance[0], snapDistance[1])
        }
    }

}
