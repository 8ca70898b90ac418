/*
 * Debounces search input for the staff list. Every keystroke cancels the fragment's pending job. A
 * query that passes the checks is applied 800 ms later: it is stored as the fragment's query text
 * and passed to the paging factory together with the selected filter id.
 */
package app.staff.ui

import androidx.appcompat.widget.SearchView
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StaffQueryTextListener(
    private val fragment: StaffFragment
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting only drops focus from the field, because queries are applied in
        // onQueryTextChange.
        fragment.searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(text: String?): Boolean {
        fragment.loadJob?.cancel()
        text?.let { query ->
            // || query.isEmpty() because clear search return empty string
            //otherwise it will never show the original list
            if ((query.length >= 2 || query.isEmpty()) && query != fragment.queryText && fragment.searchItem.isActionViewExpanded) {
                fragment.loadJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(800)
                    fragment.queryText = query
                    with(fragment.viewModel) {
                        if (query.length >= 2) {
                            val filter = selectedFilters.value
                            dataSourceFactory.updateFilter(filter?.id, query)
                        } else if (query.isEmpty()) {
                            // Empty text clears the query but keeps the selected filter id.
                            dataSourceFactory.updateFilter(selectedFilters.value?.id, null)
                        }
                    }
                }
            }
        }

        // Returning false leaves the change unmarked as handled.
        return false
    }

}
