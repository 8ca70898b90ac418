/*
 * Wraps a flow of stored school entities with their sections and emits each list mapped to
 * SchoolsModel by the repository's mapper, one emission per upstream list.
 */
package app.organization.repository

import app.db.entity.SchoolEntitySections
import app.organization.model.SchoolsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SchoolsMappingFlow(
    private val flow: Flow<List<SchoolEntitySections>>,
    private val repository: OrganizationViewModel
) : Flow<List<SchoolsModel>> {

    override suspend fun collect(collector: FlowCollector<List<SchoolsModel>>) {
        flow.collect {
            collector.emit(repository.mapper.mapFeedItems(it))
        }
    }
}
