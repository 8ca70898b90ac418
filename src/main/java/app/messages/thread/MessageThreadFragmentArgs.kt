/*
 * Rebuilds the message thread screen's navigation arguments from a Bundle, reading an optional
 * ThreadUI stored under the "thread" key.
 */
package app.messages.thread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import java.io.Serializable

data class MessageThreadFragmentArgs(
    val thread: ThreadUI? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageThreadFragmentArgs {
            // Set before any read so the bundle can resolve the ThreadUI class when it unpacks the
            // stored value.
            bundle.setClassLoader(MessageThreadFragmentArgs::class.java.classLoader)
            var `val`: ThreadUI? = null
            // A missing key leaves thread null, and a key stored with a null value also yields
            // null.
            if (bundle.containsKey("thread")) {
                // Checks the ThreadUI class rather than the stored value, so the result is the
                // same for every bundle that has the key.
                if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(ThreadUI::class.java)
                ) {
                    `val` = bundle["thread"] as ThreadUI?
                } else {
                    throw UnsupportedOperationException(
                        ThreadUI::
                        class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return MessageThreadFragmentArgs(
                thread = `val`
            )
        }
    }
}
