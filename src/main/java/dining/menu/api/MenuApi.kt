/*
 * Retrofit interface for the menus endpoint. It sends the three values as query_id, page_no and
 * page_size and returns the raw Response.
 */
package dining.menu.api

import app.core.feature.dining.menu.data.api.model.MenusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuApi {
    @GET("v2/s/ [section_id] /menus.json")
    suspend fun fetchMenus(
        @Query("query_id") query_id: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") page_size: Int?
    ): Response<MenusResponse>
}
