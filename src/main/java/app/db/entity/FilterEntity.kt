package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "filters")
data class FilterEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val name: String,
    val position: Int,
    val sectionId: Long
)
