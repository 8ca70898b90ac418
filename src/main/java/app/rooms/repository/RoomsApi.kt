/*
 * Declares the two Retrofit GET calls the user and ward sources make, each returning the raw
 * Response for the caller to check.
 */
package app.rooms.repository

import app.rooms.dto.RoomsInfoDTO
import app.rooms.dto.WardsResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomsApi {

    @GET("v1/whoami")
    suspend fun fetchWhoami(): Response<RoomsInfoDTO>

    @GET("v1/users/available_wards")
    suspend fun fetchAvailableWards(
        @Query("client_id") arnClientId: String
    ): Response<WardsResponseDTO>

}
