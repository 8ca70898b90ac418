/*
 * Section plus filters to store; insertSections overwrites each filter's sectionId with the stored
 * section's id.
 */
package app.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SectionEntityInsert(
        @Embedded val section: SectionEntity,
        @Relation(parentColumn = "id", entityColumn = "sectionId") val filters: List<FilterEntity>
)
