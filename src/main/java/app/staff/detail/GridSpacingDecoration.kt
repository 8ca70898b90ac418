/*
 * Offsets contact buttons in a grid; spanCount sets the gap size, and the column is the position
 * modulo spacing.
 */
package app.staff.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.dpToPx

class GridSpacingDecoration(
    private val spanCount: Int = 3,
    private val spacing: Int = 2
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition =
            parent.getChildAdapterPosition(view)
        val column = itemPosition % spacing

        val spacePx = if (spanCount == 3) 16.dpToPx() else 8.dpToPx()

        // With one or three buttons the first one spans the full width and gets no offsets
        if (parent.adapter?.itemCount == 1 || parent.adapter?.itemCount == 3) {
            // With three items and a 16dp gap, position 1 gets a right offset of 8dp and position
            // 2 gets no side offsets; both get an 8dp top gap.
            if (itemPosition != 0) {
                outRect.left =
                    if (itemPosition == 2) column * spacePx / spacing else 0
                outRect.right =
                    if (itemPosition == 2) 0 else spacePx - column * spacePx / spacing
                outRect.top = 8.dpToPx()
            }
        } else {
            // With the default spacing of 2 and a 16dp gap, position 0 gets left 0 and right 8dp,
            // and position 1 gets left 8dp and right 0.
            outRect.left = column * spacePx / spacing

            outRect.right = spacePx - (column + 1) * spacePx / spacing
        }
    }
}
