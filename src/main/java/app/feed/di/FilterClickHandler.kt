/*
 * A callback that takes a filter id and selects that filter through the fragment's view model.
 */
package app.feed.di

import com.branelor.app.live_feed.ui.LiveFeedFragment

class FilterClickHandler(val fragment: LiveFeedFragment) :
    Function1<Long, Unit> {
    override fun invoke(filterId: Long) {
        fragment.viewModel.selectFilter(filterId)
    }

}
