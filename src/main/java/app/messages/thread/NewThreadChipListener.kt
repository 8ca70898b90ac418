/*
 * Click listener that clears the fragment's selected participant when the chip is tapped. It then
 * switches the thread state to NewThread and removes that chip from the chip container.
 */
package app.messages.thread

import android.view.View
import com.branelor.rooms.message_thread.ui.MessageThreadFragment
import com.google.android.material.chip.Chip

class NewThreadChipListener(
    private val fragment: MessageThreadFragment,
    fragmentName: String,
    private val chip: Chip
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.apply {
            selectedParticipant.value = null
            threadState.value = MessageThreadViewModel.ThreadState.NewThread
        }
        fragment.binding.chipContainer.removeView(chip)
    }

}
