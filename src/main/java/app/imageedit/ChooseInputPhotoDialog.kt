/*
 * Shows a bottom sheet with two cards, camera and gallery, and reports the tapped choice through a
 * callback before closing. All wiring happens in onCreateDialog: the layout binding is inflated
 * from the fragment's context, set as the sheet's content, and each card gets its click listener
 * there. The callbacks are read only when a card is tapped.
 */
package app.imageedit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.databinding.CardPickerBinding as FragmentChooseInputPhotoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseInputPhotoDialog : BottomSheetDialogFragment() {

    /**
     * Both callbacks are set before showing; a sheet recreated by the system has none, so a tap
     * only closes it.
     */
    lateinit var onCameraSelected: () -> Unit
    lateinit var onGallerySelected: () -> Unit
    /**
     * Assigned in onCreateDialog, so reading it before the dialog is created throws.
     */
    lateinit var binding: FragmentChooseInputPhotoBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding =
            FragmentChooseInputPhotoBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
        bottomSheetDialog.setContentView(binding.root)

        binding.firstCard.setOnClickListener {
            // The isInitialized check avoids UninitializedPropertyAccessException when no callback
            // was set; dismiss runs either way.
            if (::onCameraSelected.isInitialized) onCameraSelected.invoke()
            dismiss()
        }
        binding.secondCard.setOnClickListener {
            if (::onGallerySelected.isInitialized) onGallerySelected.invoke()
            dismiss()
        }

        return bottomSheetDialog
    }
}
