/*
 * Link prompt built on an AlertDialog with a URI text field. The positive button's click handling
 * is replaced once the dialog shows, so the check runs before any dismissal.
 */
package app.widget

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.util.PatternsCompat
import androidx.fragment.app.DialogFragment
import com.branelor.granbyma.R

/**
 * Asks for a link; a valid web address goes to [linkInsertedCallback], anything else shows an
 * error on the field and keeps the dialog open.
 */
class InsertLinkDialogFragment : DialogFragment() {
    /**
     * Defaults to a no-op, so a valid link is dropped unless a caller assigns this.
     */
    var linkInsertedCallback: (String) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_TEXT_VARIATION_URI
            hint = getString(R.string.insert_link_hint)
        }
        // The null positive listener still creates the button; the listener set at show time
        // replaces the default click handling, which would dismiss on every tap.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.insert_link)
            .setView(input)
            .setPositiveButton(R.string.insert_link_add, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // getButton gives null until the dialog is shown, so the click listener is attached here.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Trimmed first, so spaces typed around a valid address don't fail the WEB_URL
                // match.
                val url = input.text.toString().trim()
                if (PatternsCompat.WEB_URL.matcher(url).matches()) {
                    linkInsertedCallback(url)
                    dismiss()
                } else {
                    // The dialog stays open; the error shows on the field until the next valid tap
                    // dismisses it.
                    input.error = getString(R.string.invalid_link)
                }
            }
        }
        return dialog
    }
}
