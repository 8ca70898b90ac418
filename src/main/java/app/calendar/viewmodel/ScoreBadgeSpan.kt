/*
 * Draws a span's text on top of a filled circle of radius 28, using the theme's colorSurface for
 * the circle and colorPrimary for the text. The reported size is only the rounded text width, so
 * the circle can extend past it.
 */
package app.calendar.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.calendar.ui.getThemeColor
import com.branelor.granbyma.R
import kotlin.math.roundToInt

class ScoreBadgeSpan(context: Context?) : ReplacementSpan() {
    private var fillColor: Int = 0
    private var textColor: Int = 0

    init {
        // With a null context both colours stay 0, which is fully transparent.
        context?.let {
            fillColor = context.getThemeColor(R.attr.colorSurface)
            textColor = context.getThemeColor(R.attr.colorPrimary)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = fillColor
        // The centre sits 1.15 times half the line height below top. For example, top 0 and bottom
        // 40 give 23.
        val middle = top + (bottom - top) / 2f * 1.15f
        // The circle's x is half the text width measured from x.
        val width = x + paint.measureText(text, start, end).roundToInt() / 2f
        canvas.drawCircle(width, middle, 28f, paint)
        paint.color = textColor
        // The text is drawn after the circle so that it appears on top, at baseline y.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

}
