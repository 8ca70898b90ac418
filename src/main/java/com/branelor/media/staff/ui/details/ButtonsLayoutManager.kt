/*
 * Grid layout manager, created from layout XML attributes, that installs its span rule when it is
 * constructed.
 */
package com.branelor.media.staff.ui.details

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class ButtonsLayoutManager(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // With an odd span count the first button spans two columns
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With spanCount 3, item 0 takes 2 spans and item 1 fills the first row; with 4,
                // every item takes 1.
                return if (spanCount % 2 != 0 && position == 0) {
                    2
                } else 1
            }
        }
    }
}
