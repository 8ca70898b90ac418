/*
 * Sets a question label, adding an optional-marker suffix styled as Body2 when the question is not
 * required.
 */
package app.forms.details

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import app.calendar.ui.orFalse
import com.branelor.granbyma.R

object QuestionLabelBinder {
    @JvmStatic
    fun bindLabel(view: TextView, booleanOrFalse: Boolean?, prefix: String?) {
        // A null prefix becomes empty text. When orFalse() yields true the label is the prefix
        // alone, with no span.
        view.setText((prefix ?: "").let { prefix ->
            if (booleanOrFalse.orFalse()) SpannableString(prefix)
            else view.context.getString(R.string.question_optional_label).let { suffix ->
                (prefix + suffix).let {
                    // The span runs from the suffix's first occurrence to the end. For example,
                    // with a 3-character prefix and an 11-character suffix it covers indices 3 to
                    // 14.
                    SpannableString(it).also { spannable ->
                        spannable.setSpan(
                            TextAppearanceSpan(view.context, R.style.TextAppearance_Branelor_Body2),
                            it.indexOf(suffix),
                            it.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }, TextView.BufferType.SPANNABLE)
    }
}
