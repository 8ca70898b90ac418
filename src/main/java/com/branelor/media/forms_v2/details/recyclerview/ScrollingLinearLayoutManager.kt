package com.branelor.media.forms_v2.details.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The question list's layout manager; it also keeps whether the screen counts the keyboard as
 * shown (the view model's keyboardVisible), for the list's scroll helpers.
 */
class ScrollingLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    var isKeyboardVisible = false
}
