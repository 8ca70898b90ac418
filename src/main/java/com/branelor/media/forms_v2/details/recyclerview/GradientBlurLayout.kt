package com.branelor.media.forms_v2.details.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The veil laid over a question card that is not the current one. It keeps the blur radius the
 * list sets (0 to 25) and the view it covers; the card's own alpha does the dimming.
 */
class GradientBlurLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The card this layout covers. */
    var targetView: android.view.View? = null

    /**
     * Change it only through setBlurRadius, which also asks for a redraw.
     */
    var blurRadius: Int = 0
        private set

    /**
     * The radius is stored as given. The 0 to 25 range is not checked here.
     */
    fun setBlurRadius(radius: Int) {
        blurRadius = radius
        invalidate()
    }
}
