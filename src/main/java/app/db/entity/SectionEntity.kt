package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Sections are ordered by position; an id of 0 lets Room generate one.
 */
@Entity(tableName = "section")
data class SectionEntity(
        @PrimaryKey(autoGenerate = true) val id: Long,
        val name: String,
        val iconName: String,
        val links: String,
        val type: Int,
        val features: String,
        val schoolId: Long,
        val position: Int
)
