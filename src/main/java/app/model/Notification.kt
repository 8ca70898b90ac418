package app.model

import com.branelor.core_ui.models.IdName

/**
 * A push notification group in the settings dialog. A school header row has no group id and a
 * type of 1; its id reads as 0, which the selection list shows as a header.
 */
data class Notification(
    val notificationId: Long?,
    val notificationName: String,
    val orgId: Long?,
    val type: Int
) : IdName {
    /**
     * This form always builds type 0, an ordinary group row, and never a school header.
     */
    constructor(id: Long?, name: String, organizationId: Long?) : this(id, name, organizationId, 0)

    override val id: Long get() = notificationId ?: 0L
    override val name: String get() = notificationName
}
