/*
 * Read result: the school plus every section whose schoolId equals its id, each with its filters.
 */
package app.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SchoolEntitySections(
        @Embedded val schoolEntity: SchoolEntity,
        @Relation(parentColumn = "id", entityColumn = "schoolId", entity = SectionEntity::class)
        val sections: List<SectionFilterEntity>
)
