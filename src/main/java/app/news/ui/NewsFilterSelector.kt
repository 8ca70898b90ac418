/*
 * Function object that hands a chosen filter id to the fragment's NewsViewModel.selectFilter.
 */
package app.news.ui

import com.branelor.media.news.ui.NewsFragment

class NewsFilterSelector(private val fragment: NewsFragment) : (Long) -> Unit {
    override fun invoke(filterId: Long) {
        fragment.newsViewModel.selectFilter(filterId)
    }
}
