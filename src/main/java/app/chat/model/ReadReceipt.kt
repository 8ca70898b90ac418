/*
 * Records which participant read a message and when, kept as text.
 */
package app.chat.model

data class ReadReceipt(
    val participant: Participant = Participant(),
    val readAt: String = ""
)
