/*
 * Writes school and section rows through OrganizationDao and returns the ids from each top-level
 * insert call, in input order. collectSizes calls deleteAllSchools before inserting each school
 * and its sections; collectChunkSizes has no delete step and inserts each section, then that
 * section's filters.
 */
package app.onboarding

import app.db.dao.OrganizationDao
import app.db.entity.SchoolEntityInsert
import app.db.entity.SectionEntityInsert

suspend fun collectSizes(dao: OrganizationDao, schools: List<SchoolEntityInsert>): List<Long> {
    dao.deleteAllSchools()
    val ids = arrayListOf<Long>()
    schools.forEach { school ->
        val id = dao.insertSchool(school.schoolEntity)

        dao.insertSections(school.sections)
        ids.add(id)
    }
    return ids
}

suspend fun collectChunkSizes(
    dao: OrganizationDao,
    sections: List<SectionEntityInsert>
): List<Long> {
    val sectionIds = arrayListOf<Long>()
    sections.forEach { sectionChunk ->
        val id = dao.insertSection(sectionChunk.section)

        val filterIds = sectionChunk.filters.map { filter ->
            dao.insertFilter(filter)
        }
        sectionIds.add(id)
    }
    return sectionIds
}
