package app.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.OnboardingDialogBinding
import com.branelor.granbyma.R

class OnboardingDialogFragment : DialogFragment() {

    private var titleRes = 0
    private var messageRes = 0

    /** The names SchoolsMenuSubscribeFragment sets the title and message resources under. */
    var title: Int
        get() = titleRes
        set(value) { titleRes = value }
    var message: Int
        get() = messageRes
        set(value) { messageRes = value }

    lateinit var onGotItPressed: () -> Unit

    lateinit var binding: OnboardingDialogBinding

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            titleRes: Int,
            messageRes: Int,
            onGotItPressed: () -> Unit
        ) {
            OnboardingDialogFragment().apply {
                setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
                this.onGotItPressed = onGotItPressed
                this.titleRes = titleRes
                this.messageRes = messageRes
                // The dialog cannot be dismissed by back or outside taps, so the button is the
                // only way out.
                isCancelable = false
                show(fragmentManager, "")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout draw its own shape under STYLE_NO_FRAME.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingDialogBinding.inflate(inflater, container, false)
        // titleRes and messageRes are plain fields set in show; a fragment recreated by the
        // system reads them back from its saved state.
        savedInstanceState?.let {
            titleRes = it.getInt("titleRes", titleRes)
            messageRes = it.getInt("messageRes", messageRes)
        }
        binding.titleText.setText(titleRes)
        binding.messageText.setText(messageRes)
        binding.gotItButton.setOnClickListener {
            // onGotItPressed is lateinit and only assigned in show; a fragment recreated by the
            // system has none, so it only closes (its host shows a new one).
            if (::onGotItPressed.isInitialized) onGotItPressed()
            dismiss()
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("titleRes", titleRes)
        outState.putInt("messageRes", messageRes)
    }
}
