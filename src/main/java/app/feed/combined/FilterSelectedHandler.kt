package app.feed.combined

import app.model.NamedItem
import com.branelor.app.home.combined.ui.CombinedFeedFragment

/**
 * Passes a tapped filter to the fragment's view model.
 */
class FilterSelectedHandler(private val fragment: CombinedFeedFragment): (NamedItem) -> Unit {
    override fun invoke(filter: NamedItem) {
        fragment.viewModel.selectFilter(filter)
    }
}
