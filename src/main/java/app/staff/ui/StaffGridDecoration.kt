/*
 * Adds even spacing around the cells of a staff grid, deriving each item's left and right offsets
 * from its column and its top offset from its row.
 */
package app.staff.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.dpToPx

class StaffGridDecoration(
    private val spanCount: Int = 2,
    private val spacing: Int = 16.dpToPx(),
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // For 2 columns and spacing 16, column 0 gets left 16 and right 8, and column 1 gets
            // left 8 and right 16, so every gap totals 16.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount)
                outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Here the outer sides get 0: column 0 gets left 0 and right 8, and column 1 gets left
            // 8 and right 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount)
                outRect.top = spacing
        }
    }
}
