/*
 * Room row for a notification group whose id comes from the caller, not generation; isChecked is
 * the flag the DAO updates toggle.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NotificationGroupEntity")
data class NotificationGroupEntity(
    @JvmField @PrimaryKey(autoGenerate = false) val id: Long = 0,
    @JvmField val name: String? = null,
    @JvmField var isChecked: Boolean = false,
    @JvmField @ColumnInfo(name = "org_id") val orgId: Long = 0
)
