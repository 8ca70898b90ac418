package com.branelor.media.forms_v2.details.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.forms.scroll.TopSnapScroller

/**
 * The question list's layout manager; it also keeps whether the screen counts the keyboard as
 * shown (the view model's keyboardVisible), for the list's scroll helpers.
 */
class ScrollingLinearLayoutManager(
    private val context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Set by the screen and only held here.
     */
    var isKeyboardVisible = false

    /**
     * A scroll to a question (Continue, a required question) brings it to the top with a scroll
     * that settles, so the list's scroll listener makes it current as after a hand scroll.
     */
    override fun scrollToPosition(position: Int) {
        // Every call animates, even to a far position. This manager has no instant jump.
        startSmoothScroll(TopSnapScroller(context).apply { targetPosition = position })
    }
}
