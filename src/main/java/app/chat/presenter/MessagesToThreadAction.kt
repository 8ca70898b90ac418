/*
 * Navigation directions from the chat list to a thread screen. The thread is written into the
 * arguments bundle under the key "thread", as a Parcelable or a Serializable, whichever ThreadUI
 * implements.
 */
package app.chat.presenter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.granbyma.R
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import java.io.Serializable

data class MessagesToThreadAction(
    val thread: ThreadUI
) : NavDirections{
    override val actionId: Int get() = R.id.action_messagesFragment_to_messagesThreadFragment

    override val arguments: Bundle get() = Bundle().apply {
        // The type is checked each time the arguments are read. Parcelable wins if ThreadUI is
        // both.
        if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
            putParcelable("thread", this@MessagesToThreadAction.thread as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
            putSerializable("thread", this@MessagesToThreadAction.thread as Serializable)
        } else {
            // If ThreadUI is neither type, reading the arguments throws instead of navigating.
            throw UnsupportedOperationException(ThreadUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString(): String = "ActionMessagesFragmentToMessagesThreadFragment(thread=$thread)"
}
