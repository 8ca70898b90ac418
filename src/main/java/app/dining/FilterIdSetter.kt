/*
 * Callback that forwards a chosen filter id to the dining fragment's view model selection.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment

class FilterIdSetter(private val fragment: DiningFragment) : (Long) -> Unit {

    override fun invoke(filterId: Long) {
        fragment.viewModel.selectById(filterId)
    }

}
