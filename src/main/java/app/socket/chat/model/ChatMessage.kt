package app.socket.chat.model

/**
 * One ActionCable frame: its type, the subscription identifier it belongs to and the raw JSON of
 * its "message" payload.
 */
data class ChatMessage(
    val type: Type,
    val identifier: String,
    val message: String,
) {
    /**
     * The frame's "type" values. Frames without a type (plain broadcasts) count as MESSAGE; stored
     * messages and updated threads arrive as MESSAGE_RECEIPT.
     */
    enum class Type(val value: String) {
        /**
         * Each value is the exact string of the frame's "type" field; match against value, since
         * the enum names differ in case.
         */
        WELCOME("welcome"),
        PING("ping"),
        CONFIRM_SUBSCRIPTION("confirm_subscription"),
        REJECT_SUBSCRIPTION("reject_subscription"),
        DISCONNECT("disconnect"),
        MESSAGE("message"),
        MESSAGE_RECEIPT("message_receipt"),
    }
}
