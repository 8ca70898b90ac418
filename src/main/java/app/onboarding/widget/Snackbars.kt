package app.onboarding.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

object Snackbars {
    /**
     * A long snackbar in the container that holds view, filled with backGroundColor, with icon on a
     * circle of iconBackGroundColor before the message and an OK button when action is given.
     * Returns null when view has no container a snackbar can be shown in.
     */
    fun forContainer(
        view: View,
        message: String,
        action: View.OnClickListener? = null,
        @DrawableRes icon: Int,
        @ColorInt backGroundColor: Int,
        @ColorInt iconBackGroundColor: Int
    ): Snackbar? {
        // Snackbar.make throws IllegalArgumentException when no suitable parent is found above
        // view, and that case returns null.
        val snackbar = try {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        } catch (e: IllegalArgumentException) {
            return null
        }
        snackbar.setBackgroundTint(backGroundColor)
        action?.let { snackbar.setAction(android.R.string.ok, it) }
        // Looked up by Material's id. If it is absent, no icon is set, but the snackbar is still
        // returned.
        val text = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // A drawable that cannot be loaded leaves the message without an icon.
        ContextCompat.getDrawable(view.context, icon)?.let { drawable ->
            val circle = ShapeDrawable(OvalShape()).apply {
                paint.color = iconBackGroundColor
                // Matching the icon's size keeps both layers the same size inside the layer
                // drawable.
                intrinsicWidth = drawable.intrinsicWidth
                intrinsicHeight = drawable.intrinsicHeight
            }
            text?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                LayerDrawable(arrayOf<Drawable>(circle, drawable)), null, null, null
            )
            // For example, a 48 px icon leaves 24 px between the icon and the text.
            text?.compoundDrawablePadding = drawable.intrinsicWidth / 2
        }
        return snackbar
    }
}
