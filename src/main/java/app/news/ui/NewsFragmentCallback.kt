package app.news.ui

import com.branelor.media.news.ui.NewsFragment

/**
 * Clearing the selected filter (null) reloads the unfiltered list.
 */
class NewsFragmentCallback(private val newsFragment: NewsFragment):() -> Unit {
    override fun invoke() {
        newsFragment.newsViewModel.selectFilter(null)
    }
}
