/*
 * A no-argument callback that clears the fragment's selected filter by passing null to the view
 * model's selectFilter.
 */
package app.feed.di

import com.branelor.app.live_feed.ui.LiveFeedFragment

class ClearFilterHandler(val fragment: LiveFeedFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.selectFilter(null)
    }
}
