package app.media.forms.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item topSpacing above it and pads only the last item at the bottom so the list can
 * scroll it up to the top of the parent.
 */
class SpacingDecoration(private val topSpacing: Int) : RecyclerView.ItemDecoration() {

    private var maxParentHeight = 0
    /**
     * Stays 0 until a taller parent is seen, and then keeps its last value even on passes that
     * don't update it.
     */
    private var bottomInset = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // RecyclerView height can change while layouting.
        // So we need to always keep max value.
        if (parent.height > maxParentHeight) {
            maxParentHeight = parent.height
        }

        outRect.top = topSpacing

        val adapterPosition = parent.getChildAdapterPosition(view)
        val lastPosition = parent.adapter?.itemCount?.minus(1)
        // Only the last adapter item gets a bottom offset. With no adapter lastPosition is null
        // and never matches, so only top is set.
        if (adapterPosition != lastPosition) return

        // If it's single item, it should take whole parent height.
        if (parent.adapter?.itemCount != 1) {
            // To know actual last item visible bottom, we need to use last but one item.
            // So we even can support multi view types.
            val somePreviousView = parent.getChildAt(parent.childCount - 1 - 1)
            val layoutManager = checkNotNull(parent.layoutManager)
            val somePreviousItemTop = layoutManager.getDecoratedTop(somePreviousView) -
                (somePreviousView.layoutParams as RecyclerView.LayoutParams).topMargin
            val somePreviousBottom = layoutManager.getDecoratedBottom(somePreviousView) +
                (somePreviousView.layoutParams as RecyclerView.LayoutParams).bottomMargin
            val somePreviousItemHeight = somePreviousBottom - somePreviousItemTop
            // Even in scrolling, somePreviousHeight can be different with maxParentHeight.
            if (maxParentHeight > somePreviousItemHeight) {
                bottomInset = somePreviousItemHeight
            }
        }
        // With parent 1000, topSpacing 16 and a 200 px previous item, bottom = 1000 - 200 - 16 =
        // 784.
        outRect.bottom = maxParentHeight - bottomInset - topSpacing
    }
}
