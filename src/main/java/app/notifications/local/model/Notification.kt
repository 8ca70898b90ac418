package app.notifications.local.model

/**
 * One entry of a school's notifications feed: the message and the date it was sent, as the server
 * formats it. Fields for the row binding, which reads them directly.
 */
data class Notification(
    @JvmField val message: String = "",
    @JvmField val date: String = ""
)
