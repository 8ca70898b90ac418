/*
 * Collapses the news app bar when position is at or past the first fully visible row. For example,
 * position 5 with row 3 first visible collapses it.
 */
package app.news.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.media.news.ui.NewsFragment

class NewsScrollRunnable(private val position: Int, private val fragment: NewsFragment) :
    Runnable {
    override fun run() {
        // The cast needs rvNews to use a LinearLayoutManager.
        val layoutManager = fragment.binding.rvNews.layoutManager as LinearLayoutManager
        if (position >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
            fragment.binding.appBar.setExpanded(false)
        }
    }
}
