/*
 * Shows a UTC ISO timestamp as either relative text or dated text. It picks between full and
 * condensed string resources. Every setText call passes through the override, which parses the
 * text and measures the time elapsed up to now. It then picks one bucket by days, hours or
 * minutes. The condensed flag is read once from layout attributes at construction, and it only
 * switches which resource family formats the result.
 */
package com.branelor.core_ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.granbyma.R
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@SuppressLint("ResourceType")
class TimeAgo(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    companion object {
        /**
         * Attribute order matters because init reads index 1 of this array as the condensed flag,
         * while index 0 is not read here.
         */
        val STYLE_ATTRIBUTES = intArrayOf(android.R.attr.text, R.attr.condensed)
    }

    /**
     * Only setText reads this flag, so changing it shows no effect until the text is set again.
     */
    var condensed = false

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, STYLE_ATTRIBUTES)
            condensed = ta.getBoolean(1, false)
            ta.recycle()
        }
    }

    private fun getShortMonthName(num: Int): String {
        // Calendar.MONTH is zero-based, matching the shortMonths array, so a month value of 0
        // yields the first short month name in the default locale.
        return DateFormatSymbols().shortMonths[num]
    }

    // Shows an ISO timestamp as a relative time; any other text is shown unchanged.
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var message = ""
        try {
            // Kotlin's toString turns a null CharSequence into the string "null", so that literal
            // is treated like blank input and skips parsing.
            val isoString = text.toString().let { if (it.isBlank() || it == "null") null else it }
            if (isoString != null) {
                // The pattern needs literal T and Z separators and a fractional-second field, and
                // input without the fraction makes parse throw the ParseException caught below.
                val isoFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault())
                // Z is matched as a literal character rather than as a zone, so the zone is set
                // here to read the instant as UTC instead of device local time.
                isoFormat.timeZone = TimeZone.getTimeZone("UTC")
                val isoDate = isoFormat.parse(isoString)
                if (isoDate != null) {
                    val date = Calendar.getInstance().time
                    val diffInDate = date!!.time - isoDate.time
                    // All three units truncate the same millisecond difference, so 3 h 20 min
                    // gives 200 minutes, 3 hours and 0 days.
                    val timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInDate)
                    val timeInHours = TimeUnit.MILLISECONDS.toHours(diffInDate)
                    val timeInDays = TimeUnit.MILLISECONDS.toDays(diffInDate)
                    // The displayed fields come from this calendar in the device's default zone,
                    // so dates and times appear in local time.
                    val cal = Calendar.getInstance()
                    cal.setTimeInMillis(isoDate.time)
                    // The branches are checked in order. For example, 200 minutes with 0 days
                    // lands in the hours branch, 45 minutes in the minutes branch, and 90 seconds,
                    // truncated to 1 minute, in just-now.
                    if (timeInDays > 365) {
                        message = context.getString(
                            R.string.full_year,
                            getShortMonthName(cal.get(Calendar.MONTH)),
                            cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.HOUR_OF_DAY),
                            cal.get(Calendar.MINUTE),
                            if (cal.get(Calendar.AM_PM) == Calendar.PM) "PM" else "AM"
                        ).let {
                            // The full string is always formatted, but in condensed mode it is
                            // dropped to null so the elvis operator falls through to the shorter
                            // resource.
                            if (!condensed) {
                                it
                            } else {
                                null
                            }
                        } ?: context.getString(
                            R.string.condensed_year,
                            getShortMonthName(cal.get(Calendar.MONTH)),
                            cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.YEAR)
                        )
                    } else if (timeInDays in 2..364) {
                        message = context.getString(
                            R.string.full_week,
                            DateFormatSymbols().weekdays[cal.get(Calendar.DAY_OF_WEEK)],
                            getShortMonthName(cal.get(Calendar.MONTH)),
                            cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.HOUR_OF_DAY),
                            cal.get(Calendar.MINUTE),
                            if (cal.get(Calendar.AM_PM) == Calendar.PM) "PM" else "AM"
                        ).let { if (!condensed) it else null }
                            ?: context.getString(
                                R.string.condensed_week,
                                getShortMonthName(cal.get(Calendar.MONTH)),
                                cal.get(Calendar.DAY_OF_MONTH)
                            )
                    } else if (timeInDays == 1L) {
                        message = context.getString(
                            R.string.full_yesterday,
                            cal.get(Calendar.HOUR_OF_DAY),
                            cal.get(Calendar.MINUTE),
                            if (cal.get(Calendar.AM_PM) == Calendar.PM) "PM" else "AM"
                        ).let { if (!condensed) it else null }
                            ?: context.getString(R.string.condensed_yesterday)
                    } else if (timeInHours >= 1) {
                        message = context.getString(
                            R.string.full_hours_ago,
                            timeInHours
                        ).let { if (!condensed) it else null } ?: context.getString(
                            R.string.condensed_hours,
                            timeInHours
                        )
                    } else if (timeInMinutes in 2..59) {
                        message = context.getString(
                            R.string.full_minutes_ago,
                            timeInMinutes
                        ).let { if (!condensed) it else null } ?: context.getString(
                            R.string.condensed_minutes,
                            timeInMinutes
                        )
                    } else if (timeInMinutes <= 1) {
                        // This case has no condensed variant, so the same resource is used in both
                        // modes.
                        message = context.getString(R.string.full_just_now)
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            print(Unit)
        }
        // A blank message means either no branch matched or parsing failed, and in both cases the
        // original text is shown as given.
        super.setText(message.ifBlank { null } ?: text.toString(), type)
    }
}
