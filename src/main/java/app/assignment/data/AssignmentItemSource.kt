/*
 * Loads one assignment by id through NetworkBoundResource: the repository's service fetches the
 * DTO, and the repository's mapper turns it into an Assignment.
 */
package app.assignment.data

import app.assignment.data.dto.AssignmentDTO
import app.assignments.api.model.Assignment
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class AssignmentItemSource(
	private val repository: AssignmentRepository,
	private val assignmentId: String
) : NetworkBoundResource<AssignmentDTO?, Assignment?, Assignment?>() {
	
	override suspend fun fetchFromNetwork(): Response<AssignmentDTO> {
		return repository.api.fetchAssignment(assignmentId)
	}
	
	override fun mapCloudToDomain(cloud: AssignmentDTO?): Assignment {
		return repository.mapper.toAssignment(cloud)
	}
	
	/**
	 * A null disk value becomes a default Assignment(), so this never returns null.
	 */
	override fun mapDiskToDomain(disk: Assignment?): Assignment {
		return disk ?: Assignment()
	}
}
