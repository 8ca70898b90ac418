/*
 * Picks the school whose id equals schoolId from a SchoolsModel list and maps it through the
 * owner's schoolMapper.
 */
package app.settings.viewmodel

import androidx.arch.core.util.Function
import app.calendar.ui.orZero
import app.organization.model.SchoolsModel

class SchoolNameMapper<I, O>(val schoolId: Long, val owner: SchoolMapperOwner) : Function<I, O> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O {
        val schools = input as List<SchoolsModel>
        // If nothing matches, the null id and name go through orZero and orEmpty.
        return schools.find { it.id == schoolId }.let { school ->
            owner.viewModel.schoolMapper.map(school?.id.orZero(), school?.name.orEmpty())
        } as O
    }
}
