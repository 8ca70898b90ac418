/*
 * Restyles question cards by where they sit on screen while the list scrolls, and runs the same
 * restyle in place of change animations. init stores the list and its layout manager, registers
 * this as the adapter's attach listener and adds a scroll listener. The adapter's attach and
 * detach callbacks keep trackedHolders current. Each non-zero scroll and each item change calls
 * updateBlur, which sets a card's content alpha, blur radius and counter alpha from its decorated
 * start within the list's total space. init must run before any scroll or change, because
 * updateBlur reads the lateinit fields.
 */
package app.media.forms.scroll

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.calendar.ui.isKeyboardVisible
import app.adapter.BaseViewHolder
import app.forms.details.QuestionAdapter
import com.branelor.granbyma.R
import com.branelor.media.forms_v2.details.recyclerview.ScrollingLinearLayoutManager
import kotlin.math.abs

class BlurItemAnimator(private val mAdapter: QuestionAdapter) : DefaultItemAnimator(),
    QuestionAdapter.AttachListener {
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mRecyclerView: RecyclerView

    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null

    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        private var isScrolling: Boolean = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isScrolling) {
                    isScrolling = false
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Zero deltas, which RecyclerView also reports after a layout pass, cause no restyle.
            if (dx != 0 || dy != 0) {
                isScrolling = true

                updateBlur()
            }
        }

    }

    private val scrollListener = ScrollListener()
    /**
     * Holders the adapter has reported as attached and not yet detached; updateBlur restyles only
     * these.
     */
    private val trackedHolders = mutableSetOf<BaseViewHolder>()

    /** Takes the list and its layout manager, then follows the list's scrolls and its holders. */
    fun init(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        mRecyclerView = recyclerView
        this.layoutManager = layoutManager
        mAdapter.attachListener = this
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onAttached(holder: BaseViewHolder) {
        trackedHolders.add(holder)
    }

    override fun onDetached(holder: BaseViewHolder) {
        trackedHolders.remove(holder)
    }

    override fun animateChange(
            oldHolder: RecyclerView.ViewHolder,
            newHolder: RecyclerView.ViewHolder,
            preInfo: ItemHolderInfo,
            postInfo: ItemHolderInfo
    ): Boolean {
        // No change animation runs here. An item change only refreshes the blur, and the change
        // ends at once.
        updateBlur()
        dispatchChangeFinished(oldHolder, true)
        // When one holder serves as both old and new, it is finished once, as the old one.
        if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)

        // False tells RecyclerView that no pending animations need to run for this change.
        return false
    }

    /**
     * Helpers are cached per orientation and keep the layout manager they were first built with.
     */
    fun getOrientationHelper(mLayoutManager: LinearLayoutManager): OrientationHelper {
        return if (mLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            if (mHorizontalHelper == null) mHorizontalHelper =
                    OrientationHelper.createHorizontalHelper(mLayoutManager)
            mHorizontalHelper!!
        } else if (mLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
            if (mVerticalHelper == null) mVerticalHelper =
                    OrientationHelper.createVerticalHelper(mLayoutManager)
            mVerticalHelper!!
        } else {
            throw IllegalStateException()
        }
    }


    // fades, blurs and dims the tracked question cards by their offset from the list start
    private fun updateBlur() {
        // The list's manager is expected to be a ScrollingLinearLayoutManager; a missing manager
        // or a negative position goes through orZero.
        val position = (mRecyclerView.layoutManager as ScrollingLinearLayoutManager?)?.findFirstVisibleItemPosition()?.takeIf { it >= 0 }.orZero()
        val isKeyboardVisible = mRecyclerView.isKeyboardVisible

        trackedHolders.forEach { holder ->
            val holderView = holder.itemView.takeIf { holder.bindingAdapterPosition == position }
            val filterBox = holderView?.findViewById<View>(R.id.et_answer_response)


            // With the keyboard shown, only the first visible card keeps its look. With it hidden,
            // the first visible card is left alone while its answer field has focus, since the
            // field is looked up only for that card.
            if (isKeyboardVisible && holder.bindingAdapterPosition != position || !isKeyboardVisible && !filterBox?.isFocused.orFalse()) {
                if (holder is QuestionAdapter.QuestionHolder) {

                    val contentRedundan = holder.content

                    val orientationHelper = getOrientationHelper(layoutManager)

                    val holderHeight = orientationHelper.getDecoratedStart(holder.itemView)
                    val conactFloat = holderHeight / (orientationHelper.totalSpace / 2f)

                    // Content alpha falls from 1 at the list start to 0.2 at half the space. With
                    // totalSpace 1000, a start of 250 gives 0.5, a start of 600 gives 0.2, and a
                    // negative start is capped at 1.
                    val result = (1f - conactFloat).coerceAtLeast(0.2f)

                    val max = if (result > 1f) 1f else result

                    contentRedundan.alpha = (max)

                    val blurLayout = holder.blurLayout

                    val rateFirstHeight =
                            getOrientationHelper(layoutManager)

                    val pojiusam =
                            rateFirstHeight.getDecoratedStart(holder.itemView)
                    val heigegtgtr = rateFirstHeight.totalSpace / 2f

                    val finalfloat = abs(pojiusam / heigegtgtr)

                    // Blur grows by 25 per half-space of distance on either side of the start, up
                    // to 25. With totalSpace 1000 and a start of -250, the radius is 12; a value
                    // below 1 hides the blur view.
                    val clam = (finalfloat * 25f).coerceAtLeast(0f)

                    val keeping = if (clam > 25f) 25f else clam

                    if (keeping >= 1) {
                        blurLayout.visibility = View.VISIBLE
                        blurLayout.setBlurRadius(keeping.toInt())
                    } else blurLayout.visibility = View.GONE

                    val counterView = holder.counterView

                    val summertimeStart =
                            getOrientationHelper(layoutManager)
                    val neverForget = summertimeStart.totalSpace / 3f
                    val heightMalase =
                            summertimeStart.getDecoratedStart(holder.itemView)

                    // Counter alpha reaches 0 a third of the way down. With totalSpace 900, a
                    // start of 150 gives 0.5; above the list start, the value is not capped.
                    val summertimeEnd = (heightMalase.toFloat() / neverForget)
                    val summertimeEndDouble =
                            (1f - summertimeEnd).coerceAtLeast(0f)

                     counterView.alpha = summertimeEndDouble

                }
            }
        }
    }
}
