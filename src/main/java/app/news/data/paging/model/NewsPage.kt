/*
 * Holds a page's articles, page number and count; defaults give an empty list.
 */
package app.news.data.paging.model

import com.branelor.media.news.provider.domain.models.NewsArticle

class NewsPage(
    val directory:List<NewsArticle> = emptyList(),
    val pageNumber:Int = 1,
    val totalCount:Int = 1
)
