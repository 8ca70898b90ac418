package app.home.ui

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BaselineShiftSpan : MetricAffectingSpan() {
    /**
     * Shifts the baseline by a quarter of the sum of descent and ascent.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        // Ascent is negative, so the sum is usually negative; for ascent -40 and descent 10 the
        // shift is -7, which raises the text.
        textPaint.baselineShift += ((textPaint.descent() + textPaint.ascent()) / 4).toInt()
    }

    /**
     * Shifting the measure state by the same amount keeps line height in step with the drawn
     * position.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += ((textPaint.descent() + textPaint.ascent()) / 4).toInt()
    }
}
