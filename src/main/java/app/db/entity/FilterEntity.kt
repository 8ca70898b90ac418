/*
 * Room row for the filters table; sectionId is matched against section ids, and an id of 0 gets a
 * generated key.
 */
package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "filters")
data class FilterEntity(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long,
    @JvmField val name: String,
    @JvmField val position: Int,
    @JvmField val sectionId: Long
)
