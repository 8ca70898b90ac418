/*
 * Read result: a section plus every filter whose sectionId equals the section's id.
 */
package app.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SectionFilterEntity(
        @Embedded val sectionEntity: SectionEntity,
        @Relation(parentColumn = "id", entityColumn = "sectionId") val filters: List<FilterEntity>
)
