/*
 * Pairs a school with its sections for insertSchools, which stores each part separately.
 */
package app.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SchoolEntityInsert(
        @Embedded val schoolEntity: SchoolEntity,
        @Relation(parentColumn = "id", entityColumn = "schoolId") val sections: List<SectionEntityInsert>
)
