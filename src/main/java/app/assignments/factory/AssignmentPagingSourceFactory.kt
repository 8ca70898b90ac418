/*
 * Creates AssignmentPagingSource instances for the assignment list, turning the mutable filter
 * status into a request filter string at the moment each source is built.
 */
package app.assignments.factory

import app.assignment.data.AssignmentRepository
import app.assignments.api.model.AssignmentStatus
import app.assignments.list.AssignmentsUiMapperHolder
import app.pagination.TokenBaseListDataSource
import app.pagination.TokenDataSourceFactory
import assignment.ui.AssignmentUI
import app.assignments.api.model.AssignmentsList

class AssignmentPagingSourceFactory(
    private val mapper: AssignmentsUiMapperHolder,
    private val repository: AssignmentRepository
) : TokenDataSourceFactory<AssignmentUI, AssignmentsList, AssignmentPagingSource>() {

    /**
     * Read only inside createDataSource, so a change takes effect only for sources created
     * afterwards.
     */
    var filter: AssignmentStatus = AssignmentStatus.NeedsAction

    override fun createDataSource(): AssignmentPagingSource {
        // The choice rests on enum declaration order, not the constant's name, so reordering
        // AssignmentStatus changes which status sends FILTER_SUBMITTED. Every other status,
        // including the default NeedsAction, sends FILTER_CREATED.
        return AssignmentPagingSource(
            mapper = mapper,
            repository = repository,
            // Only the status declared right after NeedsAction lists submitted assignments
            filter = if (filter.ordinal == 1) "FILTER_SUBMITTED" else "FILTER_CREATED"
        )
    }
}
