/*
 * Group model used by the mapper, the repository and the state flow. Every field has a default, so
 * NotificationModel() is an all-default group.
 */
package app.notifications.mapper.model

data class NotificationModel(
    val id : Long = 0,
    val name: String = "",
    val isChecked : Boolean = false,
    val orgId: Long = 0
)
