package app.news.ui

import com.branelor.media.news.ui.NewsFragment

/**
 * Passing null to refresh asks the view model to reload without a specific argument.
 */
class NewsFragmentCallback(private val newsFragment: NewsFragment):() -> Unit {
    override fun invoke() {
        newsFragment.newsViewModel.refresh(null)
    }
}
