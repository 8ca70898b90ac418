package shared

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import app.forms.ui.DatePickerListener
import app.forms.ui.FormViewBuilder
import app.forms.ui.TimePickerListener
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

/**
 * Opens a picker for a form's date or time box: type 0 shows a date picker, any other type a time
 * picker. Both start at the builder's calendar and write the choice into the box.
 */
class FieldClickListener(
    private val type: Int,
    private val field: TextInputEditText,
    private val builder: FormViewBuilder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val calendar = builder.calendar
        // Only 0 means date. Every other value, negative included, opens the time picker.
        if (type == 0) {
            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it passes through
            // unchanged.
            DatePickerDialog(
                builder.context,
                DatePickerListener(field),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        } else {
            // false shows a 12-hour clock with AM/PM.
            TimePickerDialog(
                builder.context,
                TimePickerListener(field),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
            ).show()
        }
    }
}
