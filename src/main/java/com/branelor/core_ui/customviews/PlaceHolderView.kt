/*
 * A loading placeholder view. It takes its background from attributes, choosing a circle or plain
 * drawable by default, and tints it soft gray. It can hide itself at random and starts the
 * placeholder animation as soon as it is built.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.onboarding.StyleableAttrs
import com.branelor.granbyma.R
import kotlin.random.Random

class PlaceHolderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                StyleableAttrs.placeHolderViewAttrs
            )
        try {
            // Attribute 0 chooses which default drawable to use; attribute 1, when set, replaces
            // that choice.
            val isCircular = attributes.getBoolean(0, false)
            setBackgroundResource(
                attributes.getResourceId(
                    1,
                    if (isCircular) R.drawable.placeholder_loading_circle else R.drawable.placeholder_loading
                )
            )
            // The tint applies to any background, including one given through attribute 1.
            setBackgroundTintList(
                ContextCompat.getColorStateList(
                    context,
                    R.color.softGray
                )
            )
            var visibility = View.VISIBLE
            // placeholders flagged by attribute 2 are shown or hidden at random
            if (attributes.getBoolean(2, false)) visibility =
                if (Random.nextBoolean()) View.VISIBLE else View.GONE
            setVisibility(visibility)
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.placeholder))
        } finally {
            // Recycled in finally, so it is released even if applying the attributes throws.
            attributes.recycle()
        }
    }
}
