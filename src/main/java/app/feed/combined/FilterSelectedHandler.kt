/*
 * Hands a chosen filter to the view model, which matches it by id and reloads the feed.
 */
package app.feed.combined

import com.branelor.core_ui.models.IdName
import com.branelor.app.home.combined.ui.CombinedFeedFragment

class FilterSelectedHandler(private val fragment: CombinedFeedFragment): (IdName) -> Unit {
    override fun invoke(filter: IdName) {
        fragment.viewModel.selectFilter(filter)
    }
}
