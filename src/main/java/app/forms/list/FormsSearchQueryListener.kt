/*
 * Drives the forms search from a SearchView by writing the query into the data source factory and
 * invalidating it. Typing is debounced through a job stored on the fragment.
 */
package app.forms.list

import androidx.appcompat.widget.SearchView
import app.calendar.ui.hideKeyboard
import app.calendar.ui.isZeroOrNull
import com.branelor.media.forms_v2.ui.FormsV2ListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormsSearchQueryListener(
    val fragment: FormsV2ListFragment
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.binding.root.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each keystroke cancels any pending search, so typing "abc" and then "abcd" within 800 ms
        // searches only "abcd". Lengths of 1 and 2 only cancel the pending search.
        if (fragment.textChangeCountDownJob?.isActive == true) {
            fragment.textChangeCountDownJob?.cancel()
        }

        // Queries of three or more characters are searched after a short pause; an emptied query resets the list
        if (newText != null) {
            if (newText.length >= 3) {
                fragment.textChangeCountDownJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(800L)
                    startQuery(newText)
                }
            } else if (newText.length.isZeroOrNull()) {
                startQuery("")
            }
        }

        // Returning false lets the SearchView run its default handling as well.
        return false
    }

    private fun startQuery(query: String) {
        with(fragment.viewModel.formsDataSourceFactory) {
            searchText = query
            invalidateSource()
        }
    }

}
