/*
 * Draws a loading overlay with a message and an optional animated indicator, configured from
 * layout attributes at construction. When the animate flag is set, making the view visible applies
 * the animation again. Both setText overloads replace the message and then start the indicator's
 * drawable if it is animatable.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.calendar.ui.applyLoopingAnimatedVectorDrawable
import app.calendar.ui.dpToPx
import com.branelor.granbyma.R

class WaitProgress(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(
    context,
    attributeSet,
    0
) {
    private var animate = false
    lateinit var progressText: TextView
    lateinit var progressIndicator: ImageView

    init {
        inflate(context, R.layout.progress_indicator_element, this)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.WaitProgress)
        try {
            // Because it is clickable and focusable, the overlay consumes touches and focus
            // instead of letting them reach the views beneath it.
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            // The high elevation keeps the overlay drawn above its sibling views.
            elevation = 200.dpToPx().toFloat()
            progressText = findViewById(R.id.progress_text)
            progressIndicator = findViewById(R.id.progress_indicator)
            // Attribute index 2 is the message resource, index 1 the animate flag and index 0 the
            // background color resource, and each has its own default.
            progressText.setText(ta.getResourceId(2, R.string.loading_progress))
            animate = ta.getBoolean(1, false)
            if (animate)
                progressIndicator.applyLoopingAnimatedVectorDrawable(R.drawable.ic_thrillshare_anim)
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ta.getResourceId(0, R.color.primary_dark_alpha)
                )
            )
        } finally {
            ta.recycle()
        }
    }

    override fun setVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                // The isInitialized check covers visibility calls that arrive before init has
                // assigned the indicator. When animate is false, the current drawable is left
                // unchanged.
                if (this::progressIndicator.isInitialized && animate)
                    progressIndicator.applyLoopingAnimatedVectorDrawable(R.drawable.ic_thrillshare_anim)
            }
        }
        super.setVisibility(visibility)
    }

    fun setText(string: Int) {
        if (this::progressText.isInitialized) {
            progressText.setText(string)
            // The indicator's drawable must be either null or Animatable, otherwise this cast
            // throws. A null drawable simply skips the start.
            val imageView =
                progressIndicator.drawable as Animatable?
            imageView?.start()
        }
    }

    fun setText(string: String) {
        if (this::progressText.isInitialized) {
            progressText.setText(string)
            val imageView =
                progressIndicator.drawable as Animatable?
            imageView?.start()
        }
    }
}
