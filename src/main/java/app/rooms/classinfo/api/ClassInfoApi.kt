/*
 * Declares Retrofit suspend endpoints for a class's teacher list and its details, each returning
 * the raw Response so callers can check the status.
 */
package app.rooms.classinfo.api

import app.rooms.classinfo.dto.ClassInfoContentDto
import app.rooms.classinfo.dto.TeachersListDto
import retrofit2.Response
import retrofit2.http.GET

interface ClassInfoApi {

    @GET("v1/classes/[class_id]/teachers")
    suspend fun fetchTeachers(): Response<TeachersListDto>

    @GET("v1/classes/[class_id]")
    suspend fun fetchClassInfo(): Response<ClassInfoContentDto>
}
