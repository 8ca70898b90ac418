/*
 * Declares a Retrofit suspending GET that fetches one page of articles; Retrofit omits any query
 * parameter passed as null.
 */
package app.news.data.api

import app.news.response.NewsArticlesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("v2/s/[section_id]/articles.json")
    suspend fun fetchArticles(@Query("filter_id") filter_id:Long?, @Query("page_no") page:Int?,@Query("page_size") page_size:Int? ): Response<NewsArticlesResponse>
}
