/*
 * Fetches one page of class assignments through the repository's service, using the page token,
 * page size and filter given at construction. mapCloudToDomain turns the DTO into an
 * AssignmentsList. Missing fields fall back to an empty list, empty tokens, null totalPages and a
 * count of 1. sourceData hands callers the base class's result.
 */
package app.assignment.data

import app.assignment.data.dto.AssignmentsListDTO
import app.assignments.api.model.AssignmentsList
import app.provider.networkbound.NetworkBoundResource
import retrofit2.Response

class AssignmentPageSource(
	private val repository: AssignmentRepository,
	private val nextPageToken: String,
	private val pageSize: Int,
	private val filter: String,
) : NetworkBoundResource<AssignmentsListDTO?, AssignmentsList?, AssignmentsList>() {
	
	override suspend fun fetchFromNetwork(): Response<AssignmentsListDTO> {
		return repository.api.fetchClassAssignments(
			nextPageToken,
			pageSize,
			filter
		)
	}
	
	override fun mapCloudToDomain(cloud: AssignmentsListDTO?): AssignmentsList {
		val mapper = repository.mapper
		// Each DTO goes through the repository mapper; a null body or a null assignments list
		// gives an empty list.
		val list = cloud?.assignments?.map { it -> mapper.toAssignment(it) } ?: emptyList()
		// Stays null when pageInfo or totalPages is absent; toInt() throws on non-numeric text,
		// while "12" gives 12.
		val totalPages = cloud?.pageInfoDTO?.totalPages?.toInt()
		val totalElement = cloud?.pageInfoDTO?.totalItems?.toInt() ?: 1
		return AssignmentsList(
			assignments = list,
			nextPageToken = cloud?.nextPageToken ?: "",
			previousToken = cloud?.previousPageToken ?: "",
			totalPages = totalPages,
			totalCount = totalElement,
		)
	}
	
	override fun mapDiskToDomain(disk: AssignmentsList?): AssignmentsList {
		return disk ?: AssignmentsList()
	}
	
	/**
	 * Always false, so every page comes from the network and no cache is read.
	 */
	override fun isNetworkAllowed(): Boolean = false

	/** The page's states: loading, then the page or the error. */
	fun sourceData() = result
}
