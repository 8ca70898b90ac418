/*
 * Shows a bottom sheet with delete and resend cards for a message; each tap runs the matching
 * callback the host assigned, then dismisses the sheet. The view is inflated in onCreateView and
 * the click listeners are wired in onViewCreated, which relies on binding already being set.
 */
package app.messages.thread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rooms.ui.binding.CardsBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageFailedBottomSheet : BottomSheetDialogFragment(){

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding : CardsBindingBase
    /**
     * Both callbacks are assigned before the sheet is shown; a sheet recreated by the system has
     * none, so a tap only closes it.
     */
    lateinit var onDeleteMessageSelected : () -> Unit
    lateinit var onResendMessageSelected : () -> Unit


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardsBindingBase.inflate(layoutInflater, view as ViewGroup?, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.deleteCard.setOnClickListener {
            if (::onDeleteMessageSelected.isInitialized) onDeleteMessageSelected()
            dismiss()
        }
        binding.resendCard.setOnClickListener {
            if (::onResendMessageSelected.isInitialized) onResendMessageSelected()
            dismiss()
        }
    }
}
