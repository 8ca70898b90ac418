/*
 * Shows a shimmering placeholder list while content loads, filled with a fixed number of copies of
 * one item layout. Construction inflates the container, reads the item layout and count from
 * attributes, and installs the adapter. After that, the shimmer runs only while the view is
 * visible.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.core_ui.adapters.ProgressElementAdapter
import com.branelor.granbyma.R
import com.facebook.shimmer.ShimmerFrameLayout

class WaitListProgress(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private var shimmerView: ShimmerFrameLayout? = null
    private var elementCount = 5

    init {
        inflate(context, R.layout.progres_indicator_list, this)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.WaitListProgress)
        try {
            shimmerView = findViewById(R.id.shimmer_view_container)
            // The count defaults to 5 and is stored in a field so that setAdapterView can rebuild
            // the adapter with the same number of items.
            elementCount = ta.getInt(1, 5)
            findViewById<RecyclerView>(R.id.progress_element_list)?.also {
                it.adapter = ProgressElementAdapter(
                    ta.getResourceId(
                        0,
                        android.R.layout.simple_expandable_list_item_2
                    ),
                    elementCount
                )
                // Suppressing layout stops the placeholder list from running further layout passes
                // or scrolling.
                it.suppressLayout(true)
            }
        } finally {
            ta.recycle()
        }
    }

    fun setAdapterView(layout: Int) {
        findViewById<RecyclerView>(R.id.progress_element_list)?.also {
            it.adapter = ProgressElementAdapter(layout, elementCount)
            it.suppressLayout(true)
        }
    }

    override fun setVisibility(visibility: Int) {
        // Any state other than VISIBLE, such as INVISIBLE or GONE, stops the shimmer. The safe
        // calls skip the shimmer while shimmerView is still null.
        when (visibility) {
            View.VISIBLE -> {
                shimmerView?.startShimmer()
            }
            else -> {
                shimmerView?.stopShimmer()
            }
        }
        super.setVisibility(visibility)
    }
}
