/*
 * Holds the assignment service and mapper that the item and page sources read.
 */
package app.assignment.data

import app.assignments.api.model.AssignmentMapper
import app.teacher.api.AssignmentService

class AssignmentRepository(
	internal val api: AssignmentService,
	internal val mapper: AssignmentMapper,

	) {
}
