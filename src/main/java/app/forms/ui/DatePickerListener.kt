/*
 * Writes the picked date into the field as month/day/year without zero padding; for example, month
 * index 0, day 5 and year Y give "1/5/Y".
 */
package app.forms.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText

class DatePickerListener(private val dateField: TextInputEditText) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker counts months from 0
        val date = "%s/%s/%s".format(month + 1, dayOfMonth, year)
        dateField.setText(date)
    }
}
