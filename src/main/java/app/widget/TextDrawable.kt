/*
 * Placeholder drawable for avatars. The paints read the builder's colors, typeface and thickness
 * once, when they are created. draw reads the shape, thickness, font size and text again on every
 * call. It paints the fill through ShapeDrawable, then an optional inset border, then the text.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape
import kotlin.math.min

/**
 * A shape filled with color with text (such as initials) centred on it, used as an avatar
 * placeholder. A font size below 0 sizes the text to half the shorter side; a border, if any, is
 * drawn in a darker shade of the fill.
 */
class TextDrawable(private val builder: TextDrawableBuilder) : ShapeDrawable(builder.shape) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.fontColor
        textAlign = Paint.Align.CENTER
        typeface = builder.fontTypeface
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Keeps the fill's alpha and scales each RGB channel by 0.9, truncated: a channel of 200
        // becomes 180 and 255 becomes 229.
        color = Color.argb(
            Color.alpha(builder.color), (Color.red(builder.color) * 0.9f).toInt(),
            (Color.green(builder.color) * 0.9f).toInt(), (Color.blue(builder.color) * 0.9f).toInt()
        )
        style = Paint.Style.STROKE
        strokeWidth = builder.borderThickness.toFloat()
    }

    init {
        // paint is ShapeDrawable's fill paint, so super.draw fills the shape in builder.color.
        paint.color = builder.color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (builder.borderThickness > 0) {
            // Inset by half the stroke so the stroke, centred on its path, stays inside the
            // bounds; a thickness of 4 insets 2 px on each side.
            val rect = RectF(r).apply { inset(builder.borderThickness / 2f, builder.borderThickness / 2f) }
            // Only OvalShape gets an oval border; every other shape gets a rectangle.
            if (builder.shape is OvalShape) canvas.drawOval(rect, borderPaint) else canvas.drawRect(rect, borderPaint)
        }
        // The default -1 sizes text from the bounds: 100 by 80 gives 40.
        textPaint.textSize =
            if (builder.fontSize < 0) min(r.width(), r.height()) / 2f else builder.fontSize.toFloat()
        // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so the
        // text's vertical middle sits on the centre.
        canvas.drawText(
            builder.text, r.exactCenterX(),
            r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint
        )
    }

    class TextDrawableBuilder {
        var text: String = ""
        var color: Int = Color.GRAY
        var fontColor: Int = Color.WHITE
        /**
         * Another name for fontColor; reads and writes go to the same field.
         */
        var textColor: Int
            get() = fontColor
            set(value) {
                fontColor = value
            }
        var fontSize: Int = -1
        var fontTypeface: Typeface = Typeface.DEFAULT
        var borderThickness: Int = 0
        var shape: Shape = RectShape()

        /**
         * Writes text and color into this builder, and the drawable keeps the builder itself, so
         * later builder changes to text or size show on the next draw.
         */
        fun build(text: String, color: Int): TextDrawable {
            this.text = text
            this.color = color
            return TextDrawable(this)
        }
    }
}
