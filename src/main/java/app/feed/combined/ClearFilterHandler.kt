/*
 * Clears the feed filter: selectFilter(null) matches no filter, so paging reloads every post.
 */
package app.feed.combined

import com.branelor.app.home.combined.ui.CombinedFeedFragment

class ClearFilterHandler(private val fragment: CombinedFeedFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectFilter(null)
    }
}
