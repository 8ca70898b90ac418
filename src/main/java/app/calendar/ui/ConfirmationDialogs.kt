package app.calendar.ui

import android.content.Context
import androidx.annotation.StringRes

/** openConfirmationDialog under the parameter names the forms screens use. */
fun Context.openConfirmationDialog(
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    confirmAction: () -> Unit,
) = openConfirmationDialog(title = titleId, description = messageId, acceptAction = confirmAction)
