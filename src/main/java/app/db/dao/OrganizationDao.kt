/*
 * Room access to schools, their sections and each section's filters. insertSchools clears the
 * schools table and stores each school, passing its sections to insertSections, which stores every
 * section and then its filters under the section's returned id. The two @Transaction reads give
 * back the same school, section and filter tree, either once or as a Flow.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.entity.FilterEntity
import app.db.entity.SchoolEntity
import app.db.entity.SchoolEntityInsert
import app.db.entity.SchoolEntitySections
import app.db.entity.SectionEntity
import app.db.entity.SectionEntityInsert
import kotlinx.coroutines.flow.Flow

@Dao
interface OrganizationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchool(school: SchoolEntity): Long

    /**
     * As one transaction, a failing insert also undoes the earlier delete; an empty list still
     * empties the table and returns an empty list.
     */
    @Transaction
    suspend fun insertSchools(schools: List<SchoolEntityInsert>): List<Long> {
        val schoolIds = mutableListOf<Long>()
        // the stored schools are replaced as a whole; ON DELETE CASCADE removes their sections
        deleteAllSchools()
        for (school in schools) {
            val schoolId = insertSchool(school.schoolEntity)
            insertSections(school.sections)
            schoolIds.add(schoolId)
        }
        return schoolIds
    }

    @Transaction
    @Query("SELECT * FROM schools")
    fun observeSchoolSections(): Flow<List<SchoolEntitySections>>

    @Transaction
    @Query("SELECT * FROM schools")
    suspend fun getSchoolSections(): List<SchoolEntitySections>

    // Unchecks the school (the _Impl runs its uncheck statement).
    @Query("UPDATE schools SET is_checked = 0 WHERE id = :schoolId")
    suspend fun deleteSchool(schoolId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSection(section: SectionEntity): Long

    @Transaction
    suspend fun insertSections(sections: List<SectionEntityInsert>): List<Long> {
        val sectionIds = mutableListOf<Long>()
        for (sectionInsert in sections) {
            val sectionId = insertSection(sectionInsert.section)
            // For example, a section stored under generated id 7 has each of its filters saved
            // with sectionId 7, whatever sectionId the filter held before.
            for (filter in sectionInsert.filters) insertFilter(filter.copy(sectionId = sectionId))
            sectionIds.add(sectionId)
        }
        return sectionIds
    }

    // Checks the school (the _Impl runs its check statement).
    @Query("UPDATE schools SET is_checked = 1 WHERE id = :schoolId")
    suspend fun deleteSectionsBySchool(schoolId: Long)

    // Empties schools; ON DELETE CASCADE removes their sections and filters too.
    @Query("DELETE FROM schools")
    suspend fun deleteAllSchools()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilter(filter: FilterEntity): Long
}
