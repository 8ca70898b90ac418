/*
 * Declares Retrofit calls for a class's paged, filtered assignment list and for one assignment by
 * id. Returning Response lets callers read the HTTP status as well as the body.
 */
package app.teacher.api

import app.assignment.data.dto.AssignmentDTO
import app.assignment.data.dto.AssignmentsListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AssignmentService {
    @GET("v1/classes/[class_id]/assignments")
    suspend fun fetchClassAssignments(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int,
        @Query("filter") filter: String
    ):
        Response<AssignmentsListDTO>

    /**
     * The assignmentId value fills the {assignment_id} path segment.
     */
    @GET("v1/assignments/{assignment_id}")
    suspend fun fetchAssignment(@Path("assignment_id") assignmentId: String):
        Response<AssignmentDTO>
}
