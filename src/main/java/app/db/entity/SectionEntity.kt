/*
 * Room row for one section, linked to its school by schoolId; with id 0 Room generates the key,
 * which insertSections then copies into the section's filters.
 */
package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "section")
data class SectionEntity(
        @JvmField @PrimaryKey(autoGenerate = true) val id: Long,
        @JvmField val name: String,
        @JvmField val iconName: String,
        @JvmField val links: String,
        @JvmField val type: Int,
        @JvmField val features: String,
        @JvmField val schoolId: Long,
        @JvmField val position: Int
)
