package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are not generated, so they must come from the caller.
 */
@Entity(tableName = "notification_groups")
data class NotificationGroupEntity(
    @PrimaryKey(autoGenerate = false) val id: Long = 0,
    val name: String? = null,
    var isChecked: Boolean = false,
    val orgId: Long = 0
)
