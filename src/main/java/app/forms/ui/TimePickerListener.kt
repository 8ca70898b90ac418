/*
 * Formats the picked 24-hour time as 12-hour text with AM or PM; for example, 0:05 gives "12:05
 * AM", 12:30 gives "12:30 PM" and 15:07 gives "3:07 PM".
 */
package app.forms.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class TimePickerListener(private val timeField: TextInputEditText) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val amOrPm = if(hourOfDay < 12) {
            "AM"
        } else {
            "PM"
        }
        val hour = if(hourOfDay == 0) {
            12
        } else if(hourOfDay > 12) {
                hourOfDay - 12
            } else {
                hourOfDay
            }
        // Locale.US keeps the digits ASCII; minutes are padded to two digits, hours are not.
        val time = "%s:%02d %s".format(Locale.US, hour, minute, amOrPm)
        timeField.setText(time)
    }
}
