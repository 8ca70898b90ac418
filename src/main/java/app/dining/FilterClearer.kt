/*
 * Callback that clears the dining fragment's filter selection by selecting a null id.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment

class FilterClearer(private val fragment: DiningFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.selectById(null)
    }

}
