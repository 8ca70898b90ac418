package app.news.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.media.news.ui.NewsFragment

class NewsScrollRunnable(private val position: Int, private val outer: NewsFragment.ScrollListener) :
    Runnable {
    override fun run() {
        val layoutManager = getBinding(outer.fragment).rvNews.layoutManager as LinearLayoutManager
        // The app bar collapses once the target position is at or after the first fully visible
        // row.
        if (position >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
            getBinding(outer.fragment).appBar.setExpanded(false)
        }
    }
}
