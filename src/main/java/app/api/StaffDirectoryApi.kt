/*
 * Declares the Retrofit suspend endpoints for searching and paging staff directories, each
 * returning the raw Response.
 */
package app.api

import app.api.response.StaffDirectoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StaffDirectoryApi {

    @GET("v2/s/[section_id]/directories/search")
    suspend fun searchDirectories(
        @Query("filter_id") filterId: Long?,
        @Query("q") searchText: String?
    ): Response<StaffDirectoryResponse>

    @GET("v2/s/[section_id]/directories.json")
    suspend fun listDirectories(
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<StaffDirectoryResponse>

}
