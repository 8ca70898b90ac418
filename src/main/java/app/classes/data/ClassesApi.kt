/*
 * Retrofit endpoint for the class and teacher list, sent with an optional ward id header.
 */
package app.classes.data

import app.classes.data.dto.ClassesDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ClassesApi {
    @GET("v1/classes_teachers")
    suspend fun fetchClasses(@Header("Lms-Ward-Id") wardId: String?): Response<ClassesDTO>
}
