/*
 * Groups a list of news articles with optional paging metadata; with no arguments it gives an
 * empty list and null meta.
 */
package app.news.response

import d.a.i.paging.PaginatedResponse
import com.google.gson.annotations.SerializedName

data class NewsArticlesResponse(
    @field:SerializedName("articles")
    val articles: List<NewsArticleResponse> = ArrayList(),
    @field:SerializedName("meta")
    val meta: PaginatedResponse? = null
)
